/*
 * Waits 500 ms, then shows the rate dialog, passing an OpenStoreAction for this fragment as its
 * callback.
 */
package cosplay.ai.aiavatars.result.resultdetail

import com.elvalia.dialogslib.rate.RateDialogHelper
import kotlinx.coroutines.delay

/**
 * Extracted from [ResultDetailFragmentAll.saved].
 */
internal class SavedCoroutine(
    private val fragment: ResultDetailFragmentAll
) {
    suspend fun run() {
        delay(500)
        RateDialogHelper.showRateDialog(
            fragment.requireActivity().applicationContext,
            fragment.childFragmentManager,
            cosplay.ai.aiavatars.result.resultdetail.OpenStoreAction(fragment)
        )
    }
}
