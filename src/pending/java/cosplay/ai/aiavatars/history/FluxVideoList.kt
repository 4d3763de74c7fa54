/*
 * Returns cosplayResultRepository's Flux video results flow unchanged, as a HistoryViewModel
 * extension.
 */
package cosplay.ai.aiavatars.history

import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity
import kotlinx.coroutines.flow.Flow

internal fun HistoryViewModel.getFluxVideoList(): Flow<List<FluxVideoResultEntity>> {
    return cosplayResultRepository.getFluxVideoResults()
}
