/*
 * Decides whether a deeplink opens the AI profile sheet or goes straight to the fragment. It reads
 * one snapshot of stored cosplay results on the IO dispatcher and picks a recent usable result,
 * then does all UI work on the main thread.
 */
package cosplay.ai.aiavatars.result.resultdetail

import cosplay.ai.common.data.Deeplink
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorDialog
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class CheckAiProfileIfExistLauncher(
    private val fragment: ResultDetailFragmentAll,
    private val deeplink: Deeplink
) {
    suspend fun run() = withContext(Dispatchers.IO) {
        // first result with a model id and UI data that was started less than 14 days ago
        val exitingResult = fragment.viewModel.cosplayResultRepository.observeCosplayResults().first()
            ?.toList()?.firstOrNull { 
                it.uploadUrlResponse?.model_id != null 
                && it.resultUiData != null 
                && it.startTime != null 
                && TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - it.startTime!!) < 14
            };

        if (exitingResult != null) {
            // run does its work on the IO dispatcher, so the dialog and fragment calls need the
            // main thread.
            withContext(Dispatchers.Main) {
                fragment.viewModel.eventTracker.logEvent("aiProfileOpen")
                // Any earlier selector is dismissed and its reference cleared before a new one is
                // built, so the fragment never keeps a stale sheet.
                fragment.profileSelectorDialog?.dismiss()
                fragment.profileSelectorDialog = null
                BottomSheetProfileSelectorDialog(fragment.requireContext())
                    .also { fragment.profileSelectorDialog = it }
                    .configure(AiProfileSheetConfigurer(exitingResult, fragment, deeplink))
            }
        } else {
            withContext(Dispatchers.Main) {
                fragment.openDeeplink(deeplink)
            }
        }
    }
}
