/*
 * Suspends until the result repository's getAllResults emits, then returns that first batch as a
 * list.
 */
package cosplay.ai.aiavatars.steps.steptwo

import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity

import kotlinx.coroutines.flow.first

internal suspend fun StepTwoFragment.precheckGalleryList(): List<CosplayResultEntity> {
    return stepTwoViewModel.resultRepository.getAllResults().first().toList()
}
