/*
 * Returns cosplayResultRepository's AI video results flow unchanged, as a HistoryViewModel
 * extension.
 */
package cosplay.ai.aiavatars.history

import cosplay.ai.aiavatars.common.data.model.result.AiVideoResultEntity
import kotlinx.coroutines.flow.Flow

internal fun HistoryViewModel.getAiVideoList(): Flow<List<AiVideoResultEntity>> {
    return cosplayResultRepository.getAiVideoResults()
}
