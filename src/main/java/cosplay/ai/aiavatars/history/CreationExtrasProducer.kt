/*
 * Produces ViewModel creation extras on demand. A caller-supplied producer is used when it is
 * present and returns non-null; otherwise the extras come from the lazily resolved store owner.
 */
package cosplay.ai.aiavatars.history

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        // A missing producer and a producer that returns null are handled alike.
        val produced = extrasProducer?.invoke()
        if (produced != null) {
            return produced
        }
        // Fall back to the owner's default extras, or empty extras when it has none
        val owner = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        return if (owner != null) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
