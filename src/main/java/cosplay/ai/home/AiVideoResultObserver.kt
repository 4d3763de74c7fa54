/*
 * Collects the view model's AI video result state through a new AiVideoResultCollector; the
 * receiver scope goes unused.
 */
package cosplay.ai.home

import kotlinx.coroutines.CoroutineScope

class AiVideoResultObserver(private val fragment: FeatureDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        fragment.viewModel.aiVideoResultState.collect(AiVideoResultCollector(fragment))
    }
}
