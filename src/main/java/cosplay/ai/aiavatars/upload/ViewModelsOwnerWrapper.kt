/*
 * Casts whatever the producer returns to ViewModelStoreOwner. A null result or a result of another
 * type throws.
 */
package cosplay.ai.aiavatars.upload

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerWrapper(private val ownerProducer:()->Any?):() ->  ViewModelStoreOwner{
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
