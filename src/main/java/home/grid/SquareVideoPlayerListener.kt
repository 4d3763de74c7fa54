/*
 * Keeps the square tile's avatar in step with its player: hidden while the video plays, shown when
 * playback stops.
 */
package home.grid

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import app.ui.binding2.ItemHomeGridVideoSquareBinding

class SquareVideoPlayerListener(
    private val holder: HomeGridVideoSquareDelegate.SquareVideoViewHolder
) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        val image = (holder.binding as ItemHomeGridVideoSquareBinding).avatarImage
        if (isPlaying) image.hide() else image.show()
    }

    /**
     * Errors also show the avatar, so the still image covers a video that failed.
     */
    override fun onPlayerError(error: PlaybackException) {
        (holder.binding as ItemHomeGridVideoSquareBinding).avatarImage.show()
    }
}
