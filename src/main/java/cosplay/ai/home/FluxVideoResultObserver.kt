/*
 * Collects the view model's Flux video result state with a new FluxVideoResultCollector; the
 * receiver scope is ignored.
 */
package cosplay.ai.home

import kotlinx.coroutines.CoroutineScope

class FluxVideoResultObserver(private val fragment: FeatureDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        fragment.viewModel.fluxVideoResultState.collect(FluxVideoResultCollector(fragment))
    }
}
