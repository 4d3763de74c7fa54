/*
 * Binds video tiles whose data item carries its own player. bindItem moves the holder's
 * VideoPlayerListener from the previous item's player to the new one. It shows the thumbnail,
 * attaches the player to the view, loads the MP4 url and plays from the start. The listener hides
 * the thumbnail while frames play and shows it again otherwise. onAttach and onDetach resume,
 * pause or stop the same player, with the steps chosen by API level.
 */
package cosplay.ai.home.adapter.horizontal

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import cosplay.ai.home.HomeLayouts
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import app.resources6.DrawableIds
import ui.adapter.core.AdapterContext
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import app.ui.binding2.TaggedVideoListBinding

class HomeMelriVanVideoAdapterDelegate : AdapterDelegate() {

    override fun getLayoutId() = HomeLayouts.row_home_ai_effect_video_horizontal

    override fun getDataClass() = HomeHorizontalItemVideoData::class

    inner class HomeMelriVanVideoViewHolder(
        binding: TaggedVideoListBinding,
        val clickListener: ((Any) -> Unit)?,
    ) : BaseViewHolder(binding) {
        /**
         * The item last bound; onAttach, onDetach and listener removal all act on its player.
         */
        var currentData: HomeHorizontalItemVideoData? = null

        private var playerListener: VideoPlayerListener? = null

        override fun bindItem(
            data: BaseAdapterData,
            position: Int,
        ) {
            data as HomeHorizontalItemVideoData
            // This must run before currentData is replaced, since the listener was added to the
            // previous item's player. Without it, that player would keep toggling this holder's
            // thumbnail.
            playerListener?.let { currentData?.player?.removeListener(it) }
            currentData = data
            val imgUrl = data.imageUrl
            binding as TaggedVideoListBinding
            if (imgUrl != null) {
                binding.avatarImage.setUrlImage(imgUrl, DrawableIds.bg_image_place_holder_12, 12)
            } else {
                binding.avatarImage.setImageResource(DrawableIds.bg_image_place_holder_12)
            }
            binding.titleText.text = data.text
            if (data.isNew) binding.tagView.show() else binding.tagView.hide()
            binding.root.setOnClickListener(VideoItemClickListener(this, data))
            // The thumbnail stays visible until the listener reports that playback has started.
            binding.avatarImage.show()
            playerListener = VideoPlayerListener(this).also { currentData?.player?.addListener(it) }
            // If any player setup call throws, the thumbnail is left showing. A null player skips
            // every call through the safe calls.
            try {
                val mediaItem =
                    MediaItem.Builder().setUri(currentData?.videoUrl).setMimeType(MimeTypes.APPLICATION_MP4).build()
                binding.videoPlayer.player = currentData?.player
                currentData?.player?.setMediaItem(mediaItem)
                // Seeks to media item 0 at 0 ms, so a rebound tile always starts its video from
                // the beginning.
                currentData?.player?.seekTo(0, 0)
                currentData?.player?.prepare()
                currentData?.player?.play()
            } catch (e: Exception) {
                binding.avatarImage.show()
            }
        }

        override fun onAttach() {
            try {
                // This pairs with onDetach. Below API 33 the player was stopped, so it is seeked
                // to 0 and prepared again before play. From API 33 it was only paused, so play
                // resumes where it left off.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    currentData?.player?.seekTo(0, 0)
                    currentData?.player?.prepare()
                    currentData?.player?.play()
                } else {
                    currentData?.player?.play()
                }
            } catch (e: Exception) {
                // do nothing
            }
        }

        /**
         * Pause keeps the loaded media; stop ends playback and needs prepare again, which the
         * API-matched branch in onAttach provides.
         */
        override fun onDetach() {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    currentData?.player?.pause()
                } else {
                    currentData?.player?.stop()
                }
            } catch (e: Exception) {
                // do nothing
            }
        }
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        clickListener: ((Any) -> Unit)?,
    ): BaseViewHolder {
        // The view is inflated unattached, as RecyclerView adds it to the parent itself.
        val root =
            LayoutInflater.from(parent.context).inflate(
                getLayoutId(),
                parent,
                false,
            )
        return HomeMelriVanVideoViewHolder(TaggedVideoListBinding.bind(root), clickListener)
    }

    override fun bindViewHolder(
        holder: BaseViewHolder,
        item: BaseAdapterData,
        position: Int,
    ) {
        // Casts throw ClassCastException on any holder or item type this delegate did not create.
        holder as HomeMelriVanVideoViewHolder
        item as HomeHorizontalItemVideoData
        holder.bind(item, position)
    }
}
