/*
 * Decides what Continue does on the result detail screen. It reads one snapshot from each of three
 * result streams in the repository and clears isReady for any uploaded entry that still lacks
 * output. If every entry is ready, an aiAvatar session runs CheckAiProfileIfExistLauncher and any
 * other session opens the deeplink; otherwise the creating-pack dialog is shown.
 */
package cosplay.ai.aiavatars.result.resultdetail

import cosplay.ai.common.data.Deeplink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

suspend fun ResultDetailFragmentAll.checkAiAvatarContinueCollect(deeplink: Deeplink) {
    // Continuing is blocked while any uploaded result still has no output
    var isReady = true

    // firstOrNull reads only the current list instead of collecting the stream, and a null or
    // empty list leaves isReady as it was.
    viewModel.cosplayResultRepository.observeCosplayResults().firstOrNull().let {
        if (!it.isNullOrEmpty()) {
            it.forEachIndexed { _, result ->
                if (result.resultUiData == null) {
                    if (result.isUploaded) {
                        isReady = false
                    }
                }
            }
        }
    }

    // AI video entries count as pending when zalreRioGenerationResultData is null, not
    // resultUiData.
    viewModel.cosplayResultRepository.observeAiVideoResults().firstOrNull().let {
        if (!it.isNullOrEmpty()) {
            it.forEachIndexed { _, result ->
                if (result.zalreRioGenerationResultData == null) {
                    if (result.isUploaded) {
                        isReady = false
                    }
                }
            }
        }
    }

    viewModel.cosplayResultRepository.observeFluxVideoResults().firstOrNull().let {
        if (!it.isNullOrEmpty()) {
            it.forEachIndexed { _, result ->
                if (result.resultUiData == null) {
                    if (result.isUploaded) {
                        isReady = false
                    }
                }
            }
        }
    }

    if (isReady) {

        if (viewModel.genderType == "aiAvatar") {
            CheckAiProfileIfExistLauncher(this, deeplink).run()
        } else {
            // Only the deeplink and dialog calls move to Main, while the launcher runs on the
            // caller's dispatcher.
            withContext(Dispatchers.Main) {
                openDeeplinkOnContinue(deeplink)
            }
        }
    } else {

        withContext(Dispatchers.Main) {
            showCreatingPackDialogOnContinue()
        }
    }
}
