/*
 * Supplies CreationExtras for a view model lookup. A producer passed in by the caller takes
 * precedence. Otherwise the owner's default extras are used, or empty extras when the owner offers
 * no defaults.
 */
package cosplay.ai.aieffects.share.viewpager

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// class: cosplay.ai.aieffects.share.viewpager.ViewModelCreationExtrasProducer
class ViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A missing producer and a producer that returns null both fall back to the owner.
        val extras: CreationExtras? = if (extrasProducer != null) extrasProducer.invoke() else null
        if (extras == null) {
            // The lazy owner is only resolved on this fallback path.
            val owner: ViewModelStoreOwner = ownerDelegate.value
            val defaultExtras: CreationExtras
            defaultExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            return defaultExtras
        } else {
            return extras
        }
    }
}
