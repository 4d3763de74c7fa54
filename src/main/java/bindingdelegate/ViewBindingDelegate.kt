/*
 * A fragment's data binding of one layout, inflated through DataBindingUtil on first read and kept
 * for its view's life: a view made again (the host's view rebuilt) while the kept one still sits in
 * the old dialog's window gets a new binding.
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
        binding?.takeIf { thisRef.view != null || it.root.parent == null } ?: DataBindingUtil.inflate<T>(thisRef.layoutInflater, layoutId, null, false).also { binding = it }
}
