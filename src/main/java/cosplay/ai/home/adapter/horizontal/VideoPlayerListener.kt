/*
 * Keeps the holder's thumbnail in step with playback: it is hidden only while the player reports
 * playing. It is shown on pause, stop, buffering or error, so the still image covers the video
 * view whenever no frames are moving.
 */
package cosplay.ai.home.adapter.horizontal

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import app.ui.binding2.TaggedVideoListBinding

class VideoPlayerListener(
    val holder: HomeMelriVanVideoAdapterDelegate.HomeMelriVanVideoViewHolder,
) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        // The binding is read from the holder when each callback fires.
        val binding = holder.binding as TaggedVideoListBinding
        binding.avatarImage.show()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        val binding = holder.binding as TaggedVideoListBinding
        if (isPlaying) {
            binding.avatarImage.hide()
        } else {
            binding.avatarImage.show()
        }
    }
}
