package home.banner

import androidx.media3.common.s0_2
import androidx.media3.exoplayer.ExoPlaybackException
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import databinding.VideoBannerRowBinding

/**
 * Shows the banner image while the video plays and hides it when playback stops or fails.
 */
internal class VideoPlayerListener(
	val holder: BannerVideoDelegate.BannerVideoViewHolder
) : s0_2.c_2 {

	override fun l0(isPlaying: Boolean) {
		if (isPlaying) {
			(holder.binding as VideoBannerRowBinding).image.show()
		} else {
			(holder.binding as VideoBannerRowBinding).image.hide()
		}
	}

	override fun c0(error: ExoPlaybackException) {
		(holder.binding as VideoBannerRowBinding).image.hide()
	}
}
