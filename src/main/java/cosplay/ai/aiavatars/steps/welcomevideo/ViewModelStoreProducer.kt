/*
 * Returns the view-model store of the lazily resolved owner.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
        private val owner: Lazy<ViewModelStoreOwner>,
    ) : () -> ViewModelStore {
        /**
         * Reading owner.value resolves the owner on the first call only.
         */
        override fun invoke(): ViewModelStore = owner.value.viewModelStore
    }
