/*
 * Merges a download result and a playback state into a player view state; a Success also points
 * the player controller at the downloaded file path.
 */
package cosplay.ai.aiavatars.videoshare

import com.elvalia.filebox.core.FileBoxResult

internal class SetVideoUrlCombiner(private val viewModel: VideoShareFragmentViewModel) {
    suspend operator fun invoke(
        result: FileBoxResult,
        videoShareState: VideoShareState
    ): VideoShareFragmentPlayerViewState {

        if (result is FileBoxResult.Success) {
            viewModel.videoSharePlayerController.setUrl(result.record.originalFilePath)
        }

        // mutablePlayerViewState must already hold a value, or the !! throws; the copy keeps all
        // other fields.
        return viewModel.mutablePlayerViewState.value!!.copy(
            videoDownloadState = result,
            playerPlaybackState = videoShareState
        )

    }
}
