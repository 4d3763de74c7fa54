/*
 * Supplies the host activity's default view model factory, so the fragment's view models are built
 * the way the activity builds its own.
 */
package cosplay.ai.aiavatars.upload

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelsFactoryProducer(private val fragment:Fragment):()-> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
