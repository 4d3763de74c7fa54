/*
 * Downloads the given URL and pairs each result with the latest playback state;
 * SetVideoUrlCombiner builds the player view state and SetVideoUrlCollector publishes it.
 */
package cosplay.ai.aiavatars.videoshare

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class SetVideoUrlAction(private val viewModel: VideoShareFragmentViewModel, private val url: String) {
    suspend operator fun invoke() {
        viewModel.videoShareFileDownloader.downloadFile(url)
            .combine(viewModel.videoSharePlayerController.playbackState, SetVideoUrlCombiner(viewModel)::invoke)
            .collectLatest(SetVideoUrlCollector(viewModel)::emit)
    }
}
