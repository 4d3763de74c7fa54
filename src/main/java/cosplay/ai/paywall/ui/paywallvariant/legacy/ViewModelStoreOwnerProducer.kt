/*
 * Forwards each call to the wrapped owner function, running it anew every time without caching its
 * result.
 */
package cosplay.ai.paywall.ui.paywallvariant.legacy

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Delegate producing ViewModelStoreOwners
 */
class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
