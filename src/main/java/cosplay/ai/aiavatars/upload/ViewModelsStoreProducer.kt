/*
 * Returns the store of the lazily resolved owner, so the owner is resolved on the first invoke
 * rather than at construction.
 */
package cosplay.ai.aiavatars.upload

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreProducer(ownerDelegate: Lazy<ViewModelStoreOwner>):()-> ViewModelStore{
    val ownerDelegate = ownerDelegate
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
