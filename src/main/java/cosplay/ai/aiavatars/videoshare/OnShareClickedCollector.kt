package cosplay.ai.aiavatars.videoshare

import com.elvalia.filebox.core.FileBoxResult
import kotlinx.coroutines.flow.FlowCollector
import app.sharing.ShareState

/**
 * Moves share state to ReadyToShare with the downloaded file path; a failed download gives the
 * share button back (Idle); other results are ignored.
 */
internal class OnShareClickedCollector(private val viewModel: VideoShareFragmentViewModel) :
    FlowCollector<FileBoxResult> {
    override suspend fun emit(value: FileBoxResult) {
        if (value is FileBoxResult.Success) {
            viewModel.mutableShareState.value = ShareState.ReadyToShare(value.record.originalFilePath)
        } else if (value is FileBoxResult.Failure) {
            viewModel.mutableShareState.value = ShareState.Idle
        }
    }
}
