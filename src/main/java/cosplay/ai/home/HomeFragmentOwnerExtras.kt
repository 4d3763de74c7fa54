/*
 * Supplies CreationExtras for a lazily resolved owner: the caller's producer first, then the
 * owner's defaults when it has them, else CreationExtras.Empty.
 */
package cosplay.ai.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal fun Lazy<ViewModelStoreOwner>.ownerViewModelExtrasProducer(extrasProducer: (() -> CreationExtras)?): () -> CreationExtras = {
    extrasProducer?.invoke() ?: (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
