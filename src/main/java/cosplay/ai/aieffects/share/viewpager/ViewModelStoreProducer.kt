/*
 * Returns the view model store of the lazily resolved owner; the owner is computed on first access
 * and the same owner is reused afterwards.
 */
package cosplay.ai.aieffects.share.viewpager

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// class: cosplay.ai.aieffects.share.viewpager.ViewModelStoreProducer
class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
