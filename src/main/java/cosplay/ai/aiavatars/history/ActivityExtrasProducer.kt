/*
 * Supplies ViewModel creation extras: the given producer's result when present, otherwise the host
 * activity's default extras.
 */
package cosplay.ai.aiavatars.history

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
      extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras

}
