/*
 * Marks the save state Processing, waits 600 ms, then downloads the selected URL, or an empty
 * string when it is null, on the IO dispatcher and passes each result to OnSaveClickedCollector.
 */
package cosplay.ai.aiavatars.videoshare

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import app.sharing.SaveState

internal class OnSaveClickedAction(private val viewModel: VideoShareFragmentViewModel) {
    suspend operator fun invoke() {
        viewModel.mutableSaveState.value = SaveState.Processing

        delay(600L)

        val saveState = viewModel.videoShareFileDownloader.downloadFile(viewModel.selectedUrl.orEmpty())
            .flowOn(Dispatchers.IO)

        saveState.collectLatest(OnSaveClickedCollector(viewModel)::emit)
    }
}
