/*
 * Snapshot that the fragment renders for the player: download state, playback state and whether
 * the tap-anywhere view shows.
 */
package cosplay.ai.aiavatars.videoshare

import com.elvalia.filebox.core.i_2

data class VideoShareFragmentPlayerViewState(
    val videoDownloadState: i_2?,
    val playerPlaybackState: VideoShareState,
    val showTapAnywhereView: Boolean,
)
