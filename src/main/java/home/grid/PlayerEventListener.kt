/*
 * Keeps a video cell's still image in step with its player by hiding it while playback runs and
 * showing it again when playback stops.
 */
package home.grid

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.ui.binding2.ItemHome4GridVideoBinding
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show

class PlayerEventListener(val holder: Home4GridVideoDelegate.Home4GridVideoViewHolder) : Player.Listener {

    /**
     * The still image is hidden while the player plays and shown again once it stops.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            (holder.binding as ItemHome4GridVideoBinding).avatarImage.hide()
        } else {
            (holder.binding as ItemHome4GridVideoBinding).avatarImage.show()
        }
    }

    /**
     * A playback error shows the still image again, so the cell shows the picture instead of an
     * empty player.
     */
    override fun onPlayerError(error: PlaybackException) {
        (holder.binding as ItemHome4GridVideoBinding).avatarImage.show()
    }

}
