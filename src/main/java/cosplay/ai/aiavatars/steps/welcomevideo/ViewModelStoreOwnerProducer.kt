/*
 * Turns an untyped owner producer into one that returns a ViewModelStoreOwner.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
        private val ownerProducer: () -> Any,
    ) : () -> ViewModelStoreOwner {
        /**
         * The unchecked cast throws ClassCastException if the produced object isn't a
         * ViewModelStoreOwner.
         */
        override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
    }
