/*
 * Keeps a video card's avatar image in step with its player: the image is hidden while video plays
 * and shown when playback stops or fails.
 */
package cosplay.ai.home.adapter.carousel

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import app.ui.binding2.GifCarouselRowBinding

class BannerPlayerListener(
    val viewHolder: HomeCarouselVideoDelegate.VideoViewHolder
) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // The cast runs on each callback, so the holder's binding must be a GifCarouselRowBinding.
        val binding = viewHolder.binding as GifCarouselRowBinding

        if (isPlaying) {
            binding.avatarImage.hide()
        } else {
            binding.avatarImage.show()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        val binding = viewHolder.binding as GifCarouselRowBinding
        binding.avatarImage.show()
    }
}
