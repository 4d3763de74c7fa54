/*
 * Player listener that switches a style row's thumbnail between hidden and shown: the thumbnail is
 * hidden while the player is playing, and it is shown again when playback stops or fails.
 */
package app.selectstyle.adapters

import androidx.media3.common.Player
import androidx.media3.common.PlaybackException
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import cosplay.ui.binding.CirclePlayerBinding

class ThumbPlaybackListener constructor(private val holder : SelectStyleDelegate.StyleViewHolder) : Player.Listener {

    override fun onIsPlayingChanged(playWhenReady: Boolean) {
        // The parameter holds the player's is-playing state; false covers pause, buffering and the
        // end of playback, and in each case the thumbnail is shown.
        if(playWhenReady) (holder.binding as CirclePlayerBinding).imageThumb.hide()  else (holder.binding as CirclePlayerBinding).imageThumb.show()
    }

    override fun onPlayerError(error: PlaybackException) {
        (holder.binding as CirclePlayerBinding).imageThumb.show()
    }
}
