/*
 * Supplies creation extras for a lazily resolved owner. The caller's producer is used first, then
 * the owner's default extras, then CreationExtras.Empty.
 */
package cosplay.ai.aiavatars.upload

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelsExtrasProducer(
    private val extrasProducer:(() -> CreationExtras)?,
private val ownerDelegate:Lazy<ViewModelStoreOwner>):()-> CreationExtras{
    override fun invoke(): CreationExtras {
        // Reading ownerDelegate.value resolves the lazy owner. An owner without a default factory
        // falls through to Empty.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value
                    as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
