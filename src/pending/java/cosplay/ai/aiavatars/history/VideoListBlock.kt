package cosplay.ai.aiavatars.history

import kotlinx.coroutines.f0_2
import kotlinx.coroutines.flow.d
import kotlinx.coroutines.flow.g

/**
 * Feeds the three video result streams through VideoListCombiner and publishes each combined list.
 */
internal class VideoListBlock(private val model: HistoryViewModel) {
    suspend fun invoke(block: f0_2) {
        // combine waits until each source has emitted once, then re-runs the combiner whenever any
        // source emits.
        kotlinx.coroutines.flow.combine(
            model.cosplayResultRepository.getAllAnimateDiffResults().g(),
            model.cosplayResultRepository.getAllAiVideoResults().g(),
            model.cosplayResultRepository.getAllFluxVideoResults().g(),
            VideoListCombiner(model)::invoke
        ).d(
            VideoListConsumer(model)::invoke
        )
    }
}
