/*
 * Watches the repository's three video result streams, each skipping repeated equal lists; the
 * latest lists are merged by VideoListCombiner and published by VideoListConsumer.
 */
package cosplay.ai.aiavatars.history

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal class VideoListBlock(private val model: HistoryViewModel) {
    suspend fun invoke(block: CoroutineScope) {
        // combine emits only after every stream has produced a first value, then again on any
        // later change.
        kotlinx.coroutines.flow.combine(
            model.cosplayResultRepository.observeAnimateDiffResults().distinctUntilChanged(),
            model.cosplayResultRepository.observeAiVideoResults().distinctUntilChanged(),
            model.cosplayResultRepository.observeFluxVideoResults().distinctUntilChanged(),
            VideoListCombiner(model)::invoke
        ).collect(
            VideoListConsumer(model)::invoke
        )
    }
}
