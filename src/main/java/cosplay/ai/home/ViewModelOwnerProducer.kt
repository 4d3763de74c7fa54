/*
 * Casts whatever the wrapped producer returns to ViewModelStoreOwner, throwing ClassCastException
 * if it is not one.
 */
package cosplay.ai.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
