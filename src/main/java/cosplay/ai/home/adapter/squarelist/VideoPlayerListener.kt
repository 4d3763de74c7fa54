/*
 * Ties a video card's preview image to its player: the image is hidden while the player is playing
 * and shown when playback stops, pauses or fails, so a stopped or failed video falls back to the
 * preview.
 */
package cosplay.ai.home.adapter.squarelist

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player


import app.ui.binding2.ItemHomeSquareListItemVideoBinding

import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show

class VideoPlayerListener(
    val holder: HomeSquareListItemVideoDelegate.VideoViewHolder,
) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        val img = (holder.binding as ItemHomeSquareListItemVideoBinding).avatarImage
        img.show()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        val img = (holder.binding as ItemHomeSquareListItemVideoBinding).avatarImage
        if (isPlaying) {
            img.hide()
        } else {
            img.show()
        }
    }
}
