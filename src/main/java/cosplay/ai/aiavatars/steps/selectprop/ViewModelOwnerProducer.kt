/*
 * Adapts a plain owner lambda into a Function0, calling it afresh on each invoke.
 */
package cosplay.ai.aiavatars.steps.selectprop

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {

    override fun invoke() = ownerProducer()
}
