/*
 * Wraps one looping ExoPlayer and republishes its callbacks as two StateFlows. The player listener
 * writes video dimensions into videoSize and maps play and pause changes onto a VideoShareState in
 * playbackState. playbackStateFlow is the same object as playbackState, so a write through either
 * is seen by both. The player is built when the controller is constructed, and the owning view
 * model releases it in onCleared.
 */
package cosplay.ai.aiavatars.videoshare

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import java.io.File
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter

class VideoSharePlayerController @Inject constructor(
    private val appContext: Context
) {
    var currentUrl: String? = null

    val playbackState = MutableStateFlow<VideoShareState>(VideoShareState.LoadingState.instance)
    val playbackStateFlow = playbackState

    /**
     * Starts at 0x0 so the flow has a value before the first size callback; videoSizeFlow filters
     * that placeholder out.
     */
    private val videoSize = MutableStateFlow(VideoShareVideoSizeState(0, 0))
    val videoSizeFlow = videoSize.filter { videoSizeState ->
        videoSizeState.videoHeight > 0 && videoSizeState.videoWidth > 0
    }

    /**
     * Plays the video at the given path (the downloaded file), looping.
     */
    fun setUrl(path: String) {
        if (currentUrl == path) return
        currentUrl = path
        exoPlayer.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(path))))
        exoPlayer.prepare()
        exoPlayer.play()
    }

    val exoPlayer = ExoPlayer
        .Builder(appContext)
        .build()
        .apply {
            // REPEAT_MODE_ALL restarts the media when it ends, so the video loops.
            this.repeatMode = Player.REPEAT_MODE_ALL
            addListener(object : Player.Listener {
                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    this@VideoSharePlayerController.videoSize.value = VideoShareVideoSizeState(
                        videoSize.width,
                        videoSize.height
                    )
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    // Playing publishes FailedState, and togglePlayback reads that value as the
                    // cue to pause.
                    if (isPlaying) {
                        this@VideoSharePlayerController.playbackState.value = VideoShareState.FailedState.instance
                    } else {
                        // this@apply is needed because an unqualified playbackState would be the
                        // controller's flow; here the player's Int state is compared with
                        // STATE_BUFFERING.
                        if (this@apply.playbackState == Player.STATE_BUFFERING) {
                            this@VideoSharePlayerController.playbackState.value = VideoShareState.ReadyState.instance
                        } else if (playerError != null) {
                            this@VideoSharePlayerController.playbackState.value = VideoShareState.IdleState.instance
                        } else {
                            // Any other stop, such as a pause from togglePlayback, publishes
                            // ProcessingState, which togglePlayback reads as the cue to play.
                            this@VideoSharePlayerController.playbackState.value = VideoShareState.ProcessingState.INSTANCE
                        }
                    }
                }
            })
        }
}
