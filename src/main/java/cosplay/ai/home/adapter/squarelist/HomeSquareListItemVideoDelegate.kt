/*
 * Shows one video card in the square list: the delegate inflates the layout and hands each
 * HomeSquareListItemVideoData to a VideoViewHolder. The player belongs to the data item, not the
 * holder. On bind, the holder attaches a VideoPlayerListener to that player, points its video view
 * at it and plays the video URL from the start. The preview image stays visible until the listener
 * hears that playback has begun. onDetach and onAttach pause and resume that same player as the
 * holder is detached and attached again.
 */
package cosplay.ai.home.adapter.squarelist

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes

import app.resources6.ColorIds as HomeColors
import cosplay.ai.home.HomeDrawables
import cosplay.ai.home.HomeLayouts
import cosplay.ai.home.HomeStrings
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show

import app.ui.binding2.ItemHomeSquareListItemVideoBinding

import kotlin.reflect.KClass

import ui.adapter.core.AdapterContext

import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder

class HomeSquareListItemVideoDelegate : AdapterDelegate() {
    override fun getDataClass(): KClass<HomeSquareListItemVideoData> = HomeSquareListItemVideoData::class

    override fun getLayoutId(): Int = HomeLayouts.row_home_ai_effect_video_squarelist

    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {
        val h = holder as VideoViewHolder
        val d = data as HomeSquareListItemVideoData
        h.bind(d, position)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        itemClickCallback: ((Any) -> Unit)?
    ): BaseViewHolder {
        val binding = ItemHomeSquareListItemVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(
            binding, itemClickCallback
        )
    }

    class VideoViewHolder(
        binding: ItemHomeSquareListItemVideoBinding,
        val itemClickCallback: ((Any) -> Unit)?
    ) : BaseViewHolder(binding) {

        /**
         * This is the last item bound. It is kept so the next bind can unhook the listener from
         * this item's player, and so that onAttach and onDetach act on the right player.
         */
        var data: HomeSquareListItemVideoData? = null

        /**
         * This is the listener registered on the current item's player, and it refers back to this
         * holder.
         */
        private var playerListener: VideoPlayerListener? = null

        override fun bindItem(data: BaseAdapterData, position: Int) {
            // This runs before data is replaced. It removes the old listener from the previous
            // item's player; otherwise that player's play state changes would keep showing or
            // hiding the image of this recycled holder.
            playerListener?.let { this@VideoViewHolder.data?.player?.removeListener(it) }
            this@VideoViewHolder.data = data as HomeSquareListItemVideoData

            val imgUrl = data.imageUrl
            val b = binding as ItemHomeSquareListItemVideoBinding
            imgUrl?.apply {
                b.avatarImage.setUrlImage(this, HomeColors.transparent, 12)
            } ?: b.avatarImage.setImageResource(HomeColors.transparent)
            b.nameText.text = data.text
            b.root.setOnClickListener {
                itemClickCallback?.invoke(data)
            }

            fun String.getLocalized(): String {
                return b.root.context.getString(HomeStrings.image_count_paywall, this)
            }

            val typeTextEx = b.descriptionText

            // If both counts are set, the video count is applied second and its text wins. For
            // example, imageCount "3" with videoCount "1" shows the one_video string.
            data.imageCount?.apply {
                typeTextEx.text = getLocalized()
            }

            data.videoCount?.apply {
                // This is a string comparison, so only exactly "1" picks the singular text, while
                // "2" or "01" use many_videos.
                typeTextEx.text = if (this == "1") {
                    b.root.context.getString(HomeStrings.one_video, this)
                } else {
                    b.root.context.getString(HomeStrings.many_videos, this)
                }
            }

            val spaceTxt = b.dividerTop

            // The description and the divider above it are shown together, and only when at least
            // one count is present.
            if (data.videoCount != null || data.imageCount != null) {
                typeTextEx.show()
                spaceTxt.show()
            } else {
                typeTextEx.hide()
                spaceTxt.hide()
            }

            if (data.isBackgroundExist) {
                b.contentLayout.setBackgroundResource(HomeDrawables.bg_image_place_holder_12_2_static)
            } else {
                b.contentLayout.setBackgroundResource(HomeDrawables.bg_image_place_holder_12_2)
            }

            fun setDefaultTag() {
                b.durationText.hide()
            }

            fun String.setTag() {
                b.durationText.text = this
                b.durationText.show()
            }

            // Any tag value not listed here hides the duration text, which is used as the tag
            // label.
            when (data.tagEnum) {
                TagEnum.FOR_COUPLES -> {
                    b.root.context.getString(HomeStrings.for_couples).setTag()
                }

                TagEnum.FOR_KIDS -> {
                    b.root.context.getString(HomeStrings.for_kids).setTag()
                }

                TagEnum.FOR_WOMEN -> {
                    b.root.context.getString(HomeStrings.for_women).setTag()
                }

                TagEnum.FOR_MEN -> {
                    b.root.context.getString(HomeStrings.for_men).setTag()
                }

                TagEnum.FOR_YOU -> {
                    b.root.context.getString(HomeStrings.for_you).setTag()
                }

                else -> {
                    setDefaultTag()
                }
            }

            val img = b.avatarImage
            // The image is shown before playback starts; VideoPlayerListener hides it once the
            // player reports that it is playing, so the preview covers the view until the video
            // actually plays.
            img.show()

            // The listener is added before setMediaItem and play so that it sees the playback that
            // follows.
            playerListener = VideoPlayerListener(this@VideoViewHolder).also { data.player?.addListener(it) }

            try {

                val mediaItem = MediaItem.Builder()
                    .setUri(this@VideoViewHolder.data?.videoUrl)
                    .setMimeType(MimeTypes.APPLICATION_MP4)
                    .build()
                // If the item has no player, every safe call below does nothing, and the preview
                // image stays up.
                b.videoPlayer.player = this@VideoViewHolder.data?.player
                this@VideoViewHolder.data?.player?.setMediaItem(mediaItem)
                this@VideoViewHolder.data?.player?.seekTo(0)
                this@VideoViewHolder.data?.player?.prepare()
                this@VideoViewHolder.data?.player?.play()
            } catch (e: Exception) {
                // The preview image stays visible when the video cannot be set up
                img.show()
            }
        }

        /**
         * On API 33 and up the player is only paused, which keeps the loaded media. Older versions
         * stop the player, and onAttach then prepares it again.
         */
        override fun onDetach() {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data?.player?.pause()
                } else {
                    data?.player?.stop()
                }
            } catch (e: Exception) {

            }

        }

        /**
         * On API 33 and up, play resumes from where the player was paused.
         */
        override fun onAttach() {

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data?.player?.play()
                } else {
                    // Below API 33 the player was stopped on detach, so it is prepared again
                    data?.player?.seekTo(0)
                    data?.player?.prepare()
                    data?.player?.play()
                }
            } catch (e: Exception) {

            }
        }
    }
}
