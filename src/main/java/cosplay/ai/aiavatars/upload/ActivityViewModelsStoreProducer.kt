/*
 * Returns the host activity's view model store, so view models kept there are shared with the
 * activity rather than owned by the fragment.
 */
package cosplay.ai.aiavatars.upload

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelsStoreProducer(private val fragment:Fragment) :
    () ->  ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
