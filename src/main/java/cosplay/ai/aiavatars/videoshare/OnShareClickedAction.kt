/*
 * Marks the share state Processing, waits 600 ms, then downloads the selected URL, or an empty
 * string when it is null, on the IO dispatcher; OnShareClickedCollector turns each result into
 * ReadyToShare or Idle.
 */
package cosplay.ai.aiavatars.videoshare

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import app.sharing.ShareState

internal class OnShareClickedAction(private val viewModel: VideoShareFragmentViewModel) {
    suspend operator fun invoke() {
        viewModel.mutableShareState.value = ShareState.Processing

        delay(600L)
        val shareState = viewModel.videoShareFileDownloader
            .downloadFile(viewModel.selectedUrl.orEmpty())
            .flowOn(Dispatchers.IO)

        shareState.collectLatest(OnShareClickedCollector(viewModel)::emit)
    }
}
