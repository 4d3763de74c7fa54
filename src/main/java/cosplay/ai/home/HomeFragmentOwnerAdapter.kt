/*
 * Returns the same owner-producing lambda unchanged, only fixing its return type.
 */
package cosplay.ai.home

import androidx.lifecycle.ViewModelStoreOwner

internal fun ((() -> ViewModelStoreOwner)).ownerProducerAdapter(): () -> ViewModelStoreOwner = this
