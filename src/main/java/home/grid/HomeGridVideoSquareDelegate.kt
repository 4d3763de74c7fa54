/*
 * Shows a square home-grid tile that plays a video over its avatar, with a name, a count
 * description and a tag label. The delegate ties Home4GridVideoSquareData to this layout and hands
 * each bind to SquareVideoViewHolder. On bind the holder fills the text views, sets a
 * SquareVideoClickListener, moves a SquareVideoPlayerListener from the previously listened player
 * onto the item's player and plays the item's video URL as MP4 from the start. onAttach and
 * onDetach resume and halt that player by Android version.
 */
package home.grid

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import cosplay.ai.home.HomeLayouts
import cosplay.ai.home.HomeStrings
import cosplay.ai.home.adapter.section.Home4GridVideoSquareData
import cosplay.ai.home.adapter.squarelist.TagEnum
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import app.ui.binding2.ItemHomeGridVideoSquareBinding
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import ui.adapter.core.AdapterContext
import app.resources6.DrawableIds

class HomeGridVideoSquareDelegate :
    AdapterDelegate() {

    override fun getDataClass() = Home4GridVideoSquareData::class

    override fun getLayoutId() = HomeLayouts.row_home_ai_effect_image_no_space_video_square

    /**
     * The cast assumes the holder came from createViewHolder below; another holder type would
     * throw ClassCastException.
     */
    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {
        (holder as SquareVideoViewHolder).bind(data, position)
    }

    override fun createViewHolder(
        parent: ViewGroup, adapter: AdapterContext, onItemClick: ((Any) -> Unit)?
    ): BaseViewHolder = SquareVideoViewHolder(
        ItemHomeGridVideoSquareBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onItemClick
    )

    class SquareVideoViewHolder(
        binding: ItemHomeGridVideoSquareBinding,
        val onItemClick: ((Any) -> Unit)?
    ) : BaseViewHolder(binding) {
        // Item from the latest bind, null until the first one; onAttach and onDetach reach the
        // player only through it.
        var data: Home4GridVideoSquareData? = null
        // Player the current listener was added to. It is needed because data is overwritten at
        // the start of bindItem, before the old listener is removed, so the old player is no
        // longer reachable through data.
        private var listenedPlayer: Player? = null
        private var playerListener: SquareVideoPlayerListener? = null

        override fun bindItem(data: BaseAdapterData, position: Int) {
            data as Home4GridVideoSquareData
            this.data = data
            val binding = this.binding as ItemHomeGridVideoSquareBinding
            data.imageUrl?.let {
                binding.avatarImage.setUrlImage(it, DrawableIds.bg_image_place_holder_12, 12)
            }
            binding.nameText.text = data.text
            binding.root.setOnClickListener(SquareVideoClickListener(this, data))
            val tagView = binding.tagView
            // Both branches are set because a recycled view keeps the previous item's visibility.
            if (data.isNew) tagView.show() else tagView.hide()
            val image = binding.avatarImage
            image.show()
            // When both counts are set, the videoCount text replaces the imageCount text, so
            // imageCount set with videoCount "2" ends as many_videos. videoCount is compared as a
            // string, so only "1" picks one_video.
            binding.descriptionText.apply {
                data.imageCount?.let {
                    text = binding.root.context.getString(HomeStrings.image_count_paywall, it)
                }
                data.videoCount?.let {
                    text = if (it == "1") binding.root.context.getString(
                        HomeStrings.one_video, it
                    )
                    else binding.root.context.getString(HomeStrings.many_videos, it)
                }
            }
            binding.dividerTop.apply {
                // If both counts are null the description text is left as it was but hidden
                // together with the divider, so text from a recycled item is not seen.
                if (data.imageCount == null && data.videoCount == null) {
                    hide()
                    binding.descriptionText.hide()
                } else {
                    show()
                    binding.descriptionText.show()
                }
            }
            // Five tags show their label in durationText; any other value hides it, so a recycled
            // view drops its old label.
            when (data.tagEnum) {
                TagEnum.FOR_MEN -> binding.durationText.apply {
                    text = binding.root.context.getString(HomeStrings.for_men)
                    show()
                }

                TagEnum.FOR_YOU -> binding.durationText.apply {
                    text = binding.root.context.getString(HomeStrings.for_you)
                    show()
                }

                TagEnum.FOR_WOMEN -> binding.durationText.apply {
                    text = binding.root.context.getString(HomeStrings.for_women)
                    show()
                }

                TagEnum.FOR_COUPLES -> binding.durationText.apply {
                    text = binding.root.context.getString(HomeStrings.for_couples)
                    show()
                }

                TagEnum.FOR_KIDS -> binding.durationText.apply {
                    text = binding.root.context.getString(HomeStrings.for_kids)
                    show()
                }
                else -> binding.durationText.hide()
            }

            // Takes the previous listener off the player recorded at the last bind rather than
            // data.player, since data already points to the new item; on the first bind both are
            // null.
            playerListener?.let { listenedPlayer?.removeListener(it) }
            val listener = SquareVideoPlayerListener(
                this@SquareVideoViewHolder
            )
            listenedPlayer = this@SquareVideoViewHolder.data?.player
            playerListener = listener
            listenedPlayer?.addListener(listener)
            try {
                val mediaItem = MediaItem.Builder()
                    .setUri(this@SquareVideoViewHolder.data?.videoUrl)
                    .setMimeType(MimeTypes.APPLICATION_MP4).build()
                binding.videoPlayer.player = this@SquareVideoViewHolder.data?.player
                this@SquareVideoViewHolder.data?.player?.setMediaItem(mediaItem)
                // seekTo(0, 0L) picks the first media item at 0 ms, so every bind replays from the
                // start before prepare and play.
                this@SquareVideoViewHolder.data?.player?.seekTo(0, 0L)
                this@SquareVideoViewHolder.data?.player?.prepare()
                this@SquareVideoViewHolder.data?.player?.play()
            } catch (e: Exception) {
                // On failure the exception is dropped and the avatar, already shown above, stays
                // as the fallback.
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
