/*
 * Returns the ViewModelStore of the owner, resolving the Lazy owner on the first call.
 */
package cosplay.ai.aiavatars.steps.selectprop

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreFromOwnerProducer(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override fun invoke() = owner.value.viewModelStore
}
