/*
 * Shows a home-grid tile that plays a video over its avatar image. The delegate ties
 * Home4GridVideoData to this layout, inflates the binding and hands each bind to the holder. The
 * holder fills the avatar, title and new tag, moves its PlayerEventListener onto the item's player
 * and plays the item's video URL as MP4 from the start. onAttach and onDetach later resume and
 * halt that player, choosing how by Android version.
 */
package home.grid

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import cosplay.ai.home.HomeLayouts
import cosplay.ai.home.adapter.section.Home4GridVideoData
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import app.ui.binding2.ItemHome4GridVideoBinding
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import ui.adapter.core.AdapterContext
import app.resources6.DrawableIds

class Home4GridVideoDelegate :
    AdapterDelegate() {

    override fun getDataClass() = Home4GridVideoData::class

    override fun getLayoutId() = HomeLayouts.row_home_ai_effect_image_no_space_video

    /**
     * The cast assumes the holder came from createViewHolder below; a holder of another type would
     * throw ClassCastException.
     */
    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {
        (holder as Home4GridVideoViewHolder).bind(data, position)
    }

    override fun createViewHolder(
        parent: ViewGroup, adapter: AdapterContext, onItemClick: ((Any) -> Unit)?
    ): BaseViewHolder = Home4GridVideoViewHolder(
        ItemHome4GridVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onItemClick
    )

    class Home4GridVideoViewHolder(
        binding: ItemHome4GridVideoBinding,
        val onItemClick: ((Any) -> Unit)?
    ) : BaseViewHolder(binding) {
        // Item from the latest bind. onAttach and onDetach reach the player through it, and until
        // the first bind it is null, so those hooks do nothing.
        var data: Home4GridVideoData? = null
        // Listener added during the last bind, kept so the next bind can take it off the old
        // item's player.
        private var playerListener: PlayerEventListener? = null

        override fun bindItem(data: BaseAdapterData, position: Int) {
            data as Home4GridVideoData
            // Runs before data is replaced, while this.data still holds the previous item, so the
            // old listener leaves the old player; on the first bind nothing happens.
            playerListener?.let { this.data?.player?.removeListener(it) }
            this.data = data
            val binding = this.binding as ItemHome4GridVideoBinding
            data.imageUrl?.let {
                binding.avatarImage.setUrlImage(it, DrawableIds.bg_image_place_holder_12, 12)
            }
            binding.titleText.text = data.text
            binding.root.setOnClickListener(VideoClickListener(this, data))
            val tagView = binding.tagView
            if (data.isNew) tagView.show() else tagView.hide()
            val image = binding.avatarImage
            image.show()
            val listener = PlayerEventListener(this@Home4GridVideoViewHolder)
            playerListener = listener
            this@Home4GridVideoViewHolder.data?.player?.addListener(listener)
            try {
                val mediaItem = MediaItem.Builder()
                    .setUri(this@Home4GridVideoViewHolder.data?.videoUrl)
                    .setMimeType(MimeTypes.APPLICATION_MP4).build()
                binding.videoPlayer.player = this@Home4GridVideoViewHolder.data?.player
                this@Home4GridVideoViewHolder.data?.player?.setMediaItem(mediaItem)
                // seekTo(0, 0L) picks the first media item at 0 ms, so a rebound tile always
                // replays from the start, after which prepare and play begin loading and playback.
                this@Home4GridVideoViewHolder.data?.player?.seekTo(0, 0L)
                this@Home4GridVideoViewHolder.data?.player?.prepare()
                this@Home4GridVideoViewHolder.data?.player?.play()
            } catch (e: Exception) {
                // On failure the exception is dropped and the avatar, already shown above, stays
                // as the visible fallback.
                image.show()
            }
        }

        override fun onAttach() {
            // Below Android 13, onDetach stopped the player, so it is seeked and prepared again
            // before play. From 13 on it was only paused, so play alone resumes it. Exceptions are
            // ignored.
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    data?.player?.seekTo(0, 0L)
                    data?.player?.prepare()
                    data?.player?.play()
                } else {
                    data?.player?.play()
                }
            } catch (e: Exception) {
            }
        }

        // Below Android 13 the player is stopped, from Android 13 on it is only paused.
        override fun onDetach() {
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    data?.player?.stop()
                } else {
                    data?.player?.pause()
                }
            } catch (e: Exception) {
            }
        }
    }
}
