/*
 * Returns the given owner producer unchanged, typed as a ViewModelStoreOwner producer.
 */
package cosplay.ai.aiavatars.steps.selectprop

import androidx.lifecycle.ViewModelStoreOwner

internal fun viewModelStoreOwnerProducer(ownerProducer: () -> ViewModelStoreOwner):
() -> ViewModelStoreOwner = ownerProducer
