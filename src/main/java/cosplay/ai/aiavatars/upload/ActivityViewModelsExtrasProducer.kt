/*
 * Supplies creation extras for a view model scoped to the fragment's host activity, using the
 * caller's producer when given and the activity's defaults otherwise.
 */
package cosplay.ai.aiavatars.upload

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelsExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
