/*
 * Publishes each combined player view state unchanged into the view model, replacing the previous
 * value.
 */
package cosplay.ai.aiavatars.videoshare

import kotlinx.coroutines.flow.FlowCollector

internal class SetVideoUrlCollector(private val viewModel: VideoShareFragmentViewModel) :
    FlowCollector<VideoShareFragmentPlayerViewState> {
    override suspend fun emit(value: VideoShareFragmentPlayerViewState) {
        viewModel.mutablePlayerViewState.value = value
    }
}
