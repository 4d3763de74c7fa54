/*
 * Combines the cosplay, AI video and flux video result flows, reruns combineAvatarResults on every
 * emission, and suspends until its coroutine is cancelled.
 */
package cosplay.ai.home

import kotlinx.coroutines.flow.combine

internal suspend fun FeatureDetailFragment.collectAvatarResults() {
    combine(
        viewModel.repository.observeCosplayResults(),
        viewModel.repository.observeAiVideoResults(),
        viewModel.repository.observeFluxVideoResults()
    ) { cosplayList, aiVideoList, fluxVideoList ->
        combineAvatarResults(cosplayList, aiVideoList, fluxVideoList)
    }.collect(NoOpCollector)
}
