/*
 * Keeps a quick-start card's still image in step with its video. The image is hidden while the
 * player is playing and shown again when playback stops, pauses or fails. The image therefore
 * covers the player whenever no video is running.
 */
package ui

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import app.ui.binding2.CardVideoBinding

class QuickStartPlayerListener(val holder: HomeQuickStartItemDelegate.QuickStartViewHolder) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        (holder.binding as CardVideoBinding).avatarImage.show()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying == true){
            (holder.binding as CardVideoBinding).avatarImage.hide()
        }else{
            (holder.binding as CardVideoBinding).avatarImage.show()
        }
    }
}
