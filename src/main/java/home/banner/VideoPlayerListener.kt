/*
 * Keeps a video row's avatarImage tied to its player's state. The image is shown while the player
 * is playing, and hidden when playback stops or the player reports an error.
 */
package home.banner

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import app.ui.binding2.VideoBannerRowBinding

internal class VideoPlayerListener(
	val holder: BannerVideoDelegate.BannerVideoViewHolder
) : Player.Listener {

	override fun onIsPlayingChanged(isPlaying: Boolean) {
		if (isPlaying) {
			(holder.binding as VideoBannerRowBinding).avatarImage.show()
		} else {
			(holder.binding as VideoBannerRowBinding).avatarImage.hide()
		}
	}

	override fun onPlayerError(error: PlaybackException) {
		(holder.binding as VideoBannerRowBinding).avatarImage.hide()
	}
}
