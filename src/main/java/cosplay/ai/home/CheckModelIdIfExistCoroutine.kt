/*
 * Takes the first list of cosplay results from the repository and looks for one with both a
 * model_id in its upload response and result UI data. If one exists, a fresh profile selector
 * bottom sheet is set up for it; otherwise the deeplink goes to the fragment's own handler.
 */
package cosplay.ai.home

import cosplay.ai.common.data.Deeplink
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class CheckModelIdIfExistCoroutine(
    private val fragment: FeatureDetailFragment,
    private val deeplink: Deeplink?
) {
    /**
     * Logic to check if a model ID exists and handle navigation or deep link handling.
     */
    suspend fun run() {
        // firstOrNull yields null if the flow completes without emitting, which is treated the
        // same as having no matching result.
        val results = fragment.viewModel.cosplayResultRepository.observeCosplayResults().firstOrNull()
        val successResult = results?.firstOrNull { it.uploadUrlResponse?.model_id != null && it.resultUiData != null }

        if (successResult != null) {
            // The dialog work runs on the main dispatcher, since it creates and dismisses UI tied
            // to the fragment.
            withContext(Dispatchers.Main) {
                fragment.viewModel.homeEventHandler.eventLogger.logEvent(null, "aiProfileOpen")

                // Any dialog already held is dismissed and cleared before the new one replaces it,
                // so only one selector stays referenced.
                fragment.profileSelectorDialog?.dismiss()
                fragment.profileSelectorDialog = null
                fragment.profileSelectorDialog = BottomSheetProfileSelectorDialog(fragment.requireContext())
                fragment.profileSelectorDialog?.configure(ProfileSelectorSetup(successResult, fragment, deeplink))
            }
        } else {
            withContext(Dispatchers.Main) {
                fragment.handleDeeplink(deeplink)
            }
        }
    }
}
