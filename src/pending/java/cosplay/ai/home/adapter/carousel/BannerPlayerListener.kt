package cosplay.ai.home.adapter.carousel

import androidx.media3.common.s0_2
import androidx.media3.exoplayer.ExoPlaybackException
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import databinding.CarouselVideoBinding

/**
 * Shows the still image while the video is not playing and hides it during playback.
 */
class BannerPlayerListener(
    val viewHolder: HomeCarouselVideoDelegate.VideoViewHolder
) : s0_2.c_2 {

    override fun l0(isPlaying: Boolean) {
        val binding = viewHolder.binding as CarouselVideoBinding

        if (isPlaying) {
            binding.homeUpperBannerImage.hide()
        } else {
            binding.homeUpperBannerImage.show()
        }
    }

    /**
     * After a playback error the still image is shown again, so the card does not stay blank.
     */
    override fun c0(error: ExoPlaybackException) {
        val binding = viewHolder.binding as CarouselVideoBinding
        binding.homeUpperBannerImage.show()
    }
}
