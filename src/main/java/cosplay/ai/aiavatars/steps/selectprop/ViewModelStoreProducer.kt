/*
 * Yields the lazily resolved owner's ViewModelStore each time it is invoked.
 */
package cosplay.ai.aiavatars.steps.selectprop

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override fun invoke() = owner.value.viewModelStore
}
