/*
 * Returns cosplayResultRepository's AnimateDiff results flow unchanged, as a HistoryViewModel
 * extension function.
 */
package cosplay.ai.aiavatars.history

import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import kotlinx.coroutines.flow.Flow

internal fun HistoryViewModel.getListAnimatedDiff(): Flow<List<AnimateDiffResultEntity>> {
    return cosplayResultRepository.getAnimateDiffResults()
}
