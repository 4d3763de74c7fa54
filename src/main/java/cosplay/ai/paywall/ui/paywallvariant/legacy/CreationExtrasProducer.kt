/*
 * Supplies CreationExtras for view-model creation, taking the explicit producer's result first and
 * otherwise the owner's default extras.
 */
package cosplay.ai.paywall.ui.paywallvariant.legacy

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Delegate producing CreationExtras
 */
class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A missing producer and a producer returning null both fall through to the owner.
        if (extrasProducer != null) {
            val extras = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }

        // The lazy owner is resolved only on this fallback path; owners without defaults yield
        // empty extras.
        val owner = ownerDelegate.value
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
