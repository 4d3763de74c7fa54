/*
 * Renders video banner rows whose ExoPlayer-style Player instance lives in the
 * HomeBannerVideoData, not in the holder. Each bind detaches the holder's listener from the
 * previously bound player, then attaches a fresh VideoPlayerListener to the new one. It then loads
 * the video URL into that player and starts it. onAttach and onDetach resume and halt playback as
 * the row enters and leaves the window. Below Android 13 they use stop with a full re-prepare from
 * the start; from Android 13 on they use pause and play.
 */
package home.banner

import android.os.Build
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import android.view.LayoutInflater
import cosplay.ai.home.HomeLayouts
import cosplay.ai.home.adapter.aiavatar.HomeBannerVideoData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.extensions.hide
import app.resources6.DrawableIds
import ui.adapter.core.AdapterContext
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import app.ui.binding2.VideoBannerRowBinding

/**
 * Adapter delegate that shows a [HomeBannerVideoData] row and plays its video.
 */
internal class BannerVideoDelegate : AdapterDelegate() {

    override fun getDataClass() = HomeBannerVideoData::class

    override fun getLayoutId() = HomeLayouts.row_home_ai_avatar_video

    override fun bindViewHolder(
        holder: BaseViewHolder,
        data: BaseAdapterData,
        position: Int
    ) {
        val bannerVideoViewHolder = holder as BannerVideoViewHolder
        val bannerVideoData = data as HomeBannerVideoData
        bannerVideoViewHolder.bind(bannerVideoData, position)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapterContext: AdapterContext,
        interaction: ((Any) -> Unit)?
    ): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(HomeLayouts.row_home_ai_avatar_video, parent, false)
        return BannerVideoViewHolder(VideoBannerRowBinding.bind(view), interaction)
    }

    internal inner class BannerVideoViewHolder(
        binding: VideoBannerRowBinding,
        val listener: ((Any) -> Unit)?
    ) : BaseViewHolder(binding) {

		/**
		 * Stays null until the first bind. The attach and detach hooks then do nothing because
		 * every call on it is null-safe.
		 */
		var videoData: HomeBannerVideoData? = null

		/**
		 * Kept so the next bind can unregister it from the old player, since a recycled holder
		 * would otherwise keep receiving events from it.
		 */
		private var playerListener: VideoPlayerListener? = null

        override fun bindItem(data: BaseAdapterData, position: Int) {
            val dataModel = data as HomeBannerVideoData
			// Must run before videoData is reassigned, because it has to remove the listener from
			// the previous row's player, not the new one.
			playerListener?.let { videoData?.player?.removeListener(it) }
			playerListener = null
			videoData = dataModel
            dataModel.imageUrl?.let { url ->
				(binding as VideoBannerRowBinding).avatarImage.setUrlImage(
                    url,
                    DrawableIds.bg_image_place_holder_12,
                    12
                )
            }
            (binding as VideoBannerRowBinding).root.setOnClickListener(BannerVideoClickListener(this, dataModel))
            (binding as VideoBannerRowBinding).nameText.text = dataModel.title
            (binding as VideoBannerRowBinding).descriptionText.text = dataModel.exp

			(binding as VideoBannerRowBinding).avatarImage.hide()

			// Registers a listener only when the data has a player. If it has none, playerListener
			// stays null after the reset above.
			videoData?.player?.apply {
				this.addListener(
					VideoPlayerListener(this@BannerVideoViewHolder).also { playerListener = it }
				)
			}

			try {
				val mediaItem: MediaItem = MediaItem.Builder()
					.setUri(videoData?.videoUrl)
					.setMimeType("application/mp4")
					.build()

				// attach the player to the view
				(binding as VideoBannerRowBinding).videoPlayer.player = videoData?.player

				// load and start the media item
				videoData?.player?.setMediaItem(mediaItem)
				// Uses Media3's seekTo(mediaItemIndex, positionMs): the first item at 5 ms.
				videoData?.player?.seekTo(0, 5)
				videoData?.player?.playWhenReady = true
				// prepare comes last, after the media item and playWhenReady are set. Any
				// exception while building or loading hides avatarImage.
				videoData?.player?.prepare()
			}catch (e:Exception) {
				(binding as VideoBannerRowBinding).avatarImage.hide()
			}
        }

		/**
		 * Below Android 13 this mirrors onDetach's stop: it rewinds to the first item at 5 ms and
		 * prepares again. From 13 on, prepare and play resume where pause left off.
		 */
		override fun onAttach() {
			try {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
					videoData?.player?.seekTo(0, 5)
					videoData?.player?.playWhenReady = true
					videoData?.player?.prepare()
				} else {
					videoData?.player?.prepare()
					videoData?.player?.play()
				}
			}catch (ex:Exception) {}
		}

		/**
		 * Exceptions are swallowed so a failing player cannot break view detachment.
		 */
		override fun onDetach() {
			try {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					videoData?.player?.pause()
				}else {
					videoData?.player?.stop()
				}
			}catch (ex:Exception){}
		}
    }
}
