/*
 * Yields the host activity's ViewModelStore, so ViewModels made with it are scoped to the
 * activity.
 */
package cosplay.ai.aiavatars.history

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
      fragment.requireActivity().viewModelStore

}
