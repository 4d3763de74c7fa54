/*
 * Supplies CreationExtras for activity-scoped view models: the caller's producer if given, else
 * the host activity's defaults.
 */
package cosplay.ai.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal fun Fragment.activityViewModelExtrasProducer(extrasProducer: (() -> CreationExtras)?): () -> CreationExtras = {
    extrasProducer?.invoke() ?: requireActivity().defaultViewModelCreationExtras
}
