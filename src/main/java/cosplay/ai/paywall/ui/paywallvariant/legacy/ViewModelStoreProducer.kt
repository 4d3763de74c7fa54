/*
 * Returns the lazily resolved owner's view-model store; the first call forces the Lazy, and later
 * calls reuse that owner.
 */
package cosplay.ai.paywall.ui.paywallvariant.legacy

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Delegate producing ViewModelStores
 */
class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
