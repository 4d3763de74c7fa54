/*
 * Checks each uploaded AI video result in one snapshot that lacks zalreRioGenerationResultData, as
 * "ai-mix-video"; a null snapshot skips all.
 */
package cosplay.ai.aiavatars.history

import kotlinx.coroutines.flow.first

internal suspend fun HistoryViewModel.checkZalreRioResults(app_id: String) {
    cosplayResultRepository.observeAiVideoResults().first()?.filter {
        it.isUploaded && it.zalreRioGenerationResultData == null
    }?.forEach {
        checkResults(app_id, "ai-mix-video", aiVideoToCheck = it)
    }
}
