/*
 * Derives the view model's idle flag from three result lists: it stays idle unless some uploaded
 * entry still lacks its result data.
 */
package cosplay.ai.home

import cosplay.ai.aiavatars.common.data.model.result.AiVideoResultEntity
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity

internal suspend fun FeatureDetailFragment.combineAvatarResults(
    cosplayList: List<CosplayResultEntity>,
    aiVideoList: List<AiVideoResultEntity>,
    fluxVideoList: List<FluxVideoResultEntity>
) {
    // When all three lists are empty there is nothing to wait for, so the flag is set to idle and
    // the scans are skipped.
    if (cosplayList.isEmpty() && aiVideoList.isEmpty()) {
        if (fluxVideoList.isEmpty()) {
            viewModel.isIdle = true
            return
        }
    }
    // Set when an uploaded entry has no result yet
    var hasPendingUpload = false
    // An entry that has result data is finished, and an entry that is neither finished nor
    // uploaded does not count as pending.
    for (cosplayResultEntity in cosplayList) {
        if (cosplayResultEntity.resultUiData != null) {
            continue
        } else if (cosplayResultEntity.isUploaded) {
            hasPendingUpload = true
        }
    }
    for (aiVideoResultEntity in aiVideoList) {
        if (aiVideoResultEntity.zalreRioGenerationResultData != null) {
            continue
        } else if (aiVideoResultEntity.isUploaded) {
            hasPendingUpload = true
        }
    }
    for (fluxVideoResultEntity in fluxVideoList) {
        if (fluxVideoResultEntity.resultUiData != null) {
            continue
        } else if (fluxVideoResultEntity.isUploaded) {
            hasPendingUpload = true
        }
    }
    // For example, a single uploaded cosplay entry with a null resultUiData sets hasPendingUpload
    // to true, so isIdle becomes false.
    viewModel.isIdle = !hasPendingUpload
}
