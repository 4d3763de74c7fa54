/*
 * Resolves the lazy owner on invocation and returns its ViewModelStore.
 */
package cosplay.ai.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal fun Lazy<ViewModelStoreOwner>.ownerViewModelStoreProducer(): () -> ViewModelStore = { value.viewModelStore }
