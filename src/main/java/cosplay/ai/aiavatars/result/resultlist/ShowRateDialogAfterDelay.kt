/*
 * Waits half a second, then shows the rate dialog; its callback opens the store.
 */
package cosplay.ai.aiavatars.result.resultlist

import com.elvalia.dialogslib.rate.RateDialogHelper
import kotlinx.coroutines.delay
import store.StoreOpener

internal suspend fun ResultListFragment.showRateDialogAfterDelay() {
    delay(500)
    RateDialogHelper.showRateDialog(requireActivity().applicationContext, childFragmentManager) {
        try {
            // Opening the store is skipped when the fragment has no activity, and any exception it
            // throws is ignored.
            activity?.let { context ->
                StoreOpener.openStore(context, null)
            }
        } catch (e: Exception) {
        }
    }
}
