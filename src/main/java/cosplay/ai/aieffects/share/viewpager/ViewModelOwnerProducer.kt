/*
 * Wraps a lambda that produces an owner and calls it again on every invoke, without caching the
 * result.
 */
package cosplay.ai.aieffects.share.viewpager

import androidx.lifecycle.ViewModelStoreOwner

// class: cosplay.ai.aieffects.share.viewpager.ViewModelOwnerProducer
class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
