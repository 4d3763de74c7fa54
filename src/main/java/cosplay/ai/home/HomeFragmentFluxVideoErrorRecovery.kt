/*
 * Suspends while the view model updates its state from the failed flux-video entity.
 */
package cosplay.ai.home

import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity

internal suspend fun HomeFragment.recoverFluxVideoError(entity: FluxVideoResultEntity){
    viewModel.updateEntityState(entity)
}
