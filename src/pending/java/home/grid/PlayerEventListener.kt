package home.grid

import androidx.media3.common.s0_2
import androidx.media3.exoplayer.ExoPlaybackException
import cosplay.ai.home.databinding.Home4GridVideoBinding
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show

class PlayerEventListener(val holder: Home4GridVideoDelegate.Home4GridVideoViewHolder) : s0_2.c_2 {

    /**
     * The still image is hidden while the player loads and shown again once loading stops.
     */
    override fun l0(isLoading: Boolean) {
        if (isLoading) {
            (holder.binding as Home4GridVideoBinding).image.hide()
        } else {
            (holder.binding as Home4GridVideoBinding).image.show()
        }
    }

    /**
     * On a playback error the still image is shown again, so the cell does not stay blank.
     */
    override fun c0(error: ExoPlaybackException) {
        (holder.binding as Home4GridVideoBinding).image.show()
    }

}
