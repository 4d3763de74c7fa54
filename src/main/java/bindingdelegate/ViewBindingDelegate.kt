/*
 * A fragment's data binding of one layout, inflated through DataBindingUtil on first read and kept
 * for the fragment's life.
 */
package bindingdelegate

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegate<T : ViewDataBinding>(private val layoutId: Int) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: DataBindingUtil.inflate<T>(thisRef.layoutInflater, layoutId, null, false).also { binding = it }
}
