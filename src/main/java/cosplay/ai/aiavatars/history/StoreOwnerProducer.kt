/*
 * Forwards each call to the wrapped owner producer without caching, so every invocation re-runs
 * it.
 */
package cosplay.ai.aiavatars.history

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
