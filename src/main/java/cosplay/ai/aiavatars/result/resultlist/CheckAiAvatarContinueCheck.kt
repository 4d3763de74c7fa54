/*
 * Reads the first snapshot of cosplay results and decides between continuing to the AI profile
 * check and showing the creating-pack dialog. An empty or missing snapshot counts as ready.
 */
package cosplay.ai.aiavatars.result.resultlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

suspend fun ResultListFragment.checkAiAvatarContinueCheck(collection: String, usageState: String, flowId: String) {

    var proper = true

    // An uploaded entry that has no result yet means the pack is still being created
    viewModel.cosplayResultRepository.observeCosplayResults()
        .firstOrNull()
        ?.takeIf { it.isNotEmpty() }
        ?.onEach {
            if (it.resultUiData == null) {
                if (it.isUploaded) {
                    proper = false
                }
            }
        }

    // One uploaded entry without resultUiData is enough to block. No early exit happens, so the
    // whole list is scanned.
    if (proper) {

        // Falls back to "aiAvatar" when no gender type is set.
        val genderType = viewModel.genderType ?: "aiAvatar"

        checkAiProfileifExist(genderType, collection, usageState, flowId)

    } else {
        // The caller may be on IO, so the dialog is shown on Main.
        withContext(Dispatchers.Main) {
            showCreatingPackDialog()
        }
    }

}
