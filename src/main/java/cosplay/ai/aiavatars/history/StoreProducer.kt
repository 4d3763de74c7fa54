/*
 * Returns the ViewModelStore of the lazily resolved owner; the first call forces the Lazy to
 * initialize.
 */
package cosplay.ai.aiavatars.history

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
