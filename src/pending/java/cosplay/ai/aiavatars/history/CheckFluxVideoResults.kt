/*
 * Checks each uploaded flux video result in one snapshot that still lacks result UI data, as
 * "img2vid"; a null snapshot skips all.
 */
package cosplay.ai.aiavatars.history

import kotlinx.coroutines.flow.first

internal suspend fun HistoryViewModel.checkFluxVideoResults(app_id: String) {
    cosplayResultRepository.observeFluxVideoResults().first()?.filter {
        it.isUploaded && it.resultUiData == null
    }?.forEach {
        checkResults(app_id, "img2vid", fluxVideoToCheck = it)
    }
}
