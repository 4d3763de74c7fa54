/*
 * Builds the CreationExtras used when creating a view model. A caller-supplied producer comes
 * first, then the owner's default extras, and finally an empty set.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
        private val extrasProducer: (() -> CreationExtras?)?,
        private val ownerLazy: Lazy<ViewModelStoreOwner>,
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // A null producer, or one that returns null, falls through to the owner. The lazy
            // owner is only resolved on that fallback path.
            extrasProducer?.let { factoryPromise ->
                factoryPromise()?.let { return it }
            }
            val owner = ownerLazy.value
            // Owners that don't implement HasDefaultViewModelProviderFactory get
            // CreationExtras.Empty.
            return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
