package cosplay.ai.home.adapter.squarelist

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show

import databinding.ItemHomeSquareListItemVideoBinding

/**
 * Keeps the preview image visible whenever the video is not playing or playback fails.
 */
class VideoPlayerListener(
    val holder: HomeSquareListItemVideoDelegate.VideoViewHolder,
) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        val img = (holder.binding as ItemHomeSquareListItemVideoBinding).image
        show(img)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        val img = (holder.binding as ItemHomeSquareListItemVideoBinding).image
        if (isPlaying) {
            hide(img)
        } else {
            show(img)
        }
    }
}
