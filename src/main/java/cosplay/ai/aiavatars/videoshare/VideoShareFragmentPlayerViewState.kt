/*
 * Snapshot that the fragment renders for the player: download state, playback state and whether
 * the tap-anywhere view shows.
 */
package cosplay.ai.aiavatars.videoshare

import com.elvalia.filebox.core.FileBoxResult

data class VideoShareFragmentPlayerViewState(
    val videoDownloadState: FileBoxResult?,
    val playerPlaybackState: VideoShareState,
    val showTapAnywhereView: Boolean,
)
