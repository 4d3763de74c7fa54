/*
 * Forwards to the wrapped producer on each call, so no owner is cached here.
 */
package cosplay.ai.aiavatars.steps.steptwo

import androidx.lifecycle.ViewModelStoreOwner

class StepTwoOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
