/*
 * Returns cosplayResultRepository's cosplay results flow unchanged, as a HistoryViewModel
 * extension.
 */
package cosplay.ai.aiavatars.history

import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import kotlinx.coroutines.flow.Flow

internal fun HistoryViewModel.getList(): Flow<List<CosplayResultEntity>> {
    return cosplayResultRepository.getCosplayResults()
}
