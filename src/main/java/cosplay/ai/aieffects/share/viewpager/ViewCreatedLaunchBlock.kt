/*
 * A suspend block that collects the view model's watermark flow with collectLatest, so a new value
 * cancels the handling still running for the previous one.
 */
package cosplay.ai.aieffects.share.viewpager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// class: cosplay.ai.aieffects.share.viewpager.ViewCreatedLaunchBlock
class ViewCreatedLaunchBlock(private val fragment: VideoFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.effectsViewModel.watermarkFlow.collectLatest(ViewCreatedFlowCollector(fragment))
    }
}
