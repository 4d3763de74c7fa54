/*
 * Lazily yields the host activity's ViewModelStore, so view models share activity scope.
 */
package cosplay.ai.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal fun Fragment.activityViewModelStoreProducer(): () -> ViewModelStore = { requireActivity().viewModelStore }
