package cosplay.ai.aiavatars.videoshare

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import wh.ShareState

/**
 * Same flow as saving, but ends in a share state carrying the file path.
 */
internal class OnShareClickedAction(private val viewModel: VideoShareFragmentViewModel) {
    suspend operator fun invoke() {
        viewModel.shareState.value = ShareState.Started

        // Waits 600 ms after Started before the download begins.
        delay(600L)
        val shareState = viewModel.videoDownloadRepository
            .download(viewModel.videoUrl)
            .flowOn(Dispatchers.IO)

        shareState.collectLatest(OnShareClickedCollector(viewModel)::emit)
    }
}
