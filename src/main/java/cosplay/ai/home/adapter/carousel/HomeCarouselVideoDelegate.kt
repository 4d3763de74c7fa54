/*
 * Renders a home carousel card that plays the video of a HomeCarouselVideoData through the Player
 * carried on that item, with a title, a subtitle and click handlers. createViewHolder inflates the
 * row, checks each required child view and builds the binding, and on its first call it measures
 * the card size from the parent. bindItem uses that size to shape the card, fills the texts, moves
 * its player listener to the new player and starts playback. onAttach and onDetach then resume or
 * halt the same player, in different ways below and from API 33. The size fields belong to the
 * delegate, so every holder it creates shares them.
 */
package cosplay.ai.home.adapter.carousel

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import kotlin.math.roundToInt
import com.google.android.material.progressindicator.CircularProgressIndicator
import cosplay.ai.core.extensions.getStringByName
import cosplay.ai.home.HomeIds
import cosplay.ai.home.HomeLayouts
import cosplay.ai.home.HomeStrings
import com.elvalia.surveylibnew.newsurvey.onboarding.step.view.CircleImageView
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import app.resources.StringResources
import app.resources6.DrawableIds
import ui.adapter.core.AdapterContext
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import app.ui.binding2.GifCarouselRowBinding
import java.util.Locale

class HomeCarouselVideoDelegate : AdapterDelegate() {

    /**
     * Card width, taken as 91% of the parent's width at the first createViewHolder call.
     */
    private var itemWidth = 0
    /**
     * Parent height at the first createViewHolder call.
     */
    private var viewportHeight = 0
    /**
     * itemWidth divided by viewportHeight; bindItem narrows the card when this exceeds 1.5.
     */
    private var itemAspectRatio = 1f
    /**
     * Once set, later holders reuse the first measurement even if the parent has since changed
     * size.
     */
    private var dimensionsReady = false

    override fun getLayoutId() = HomeLayouts.row_home_carousel_gif_view
    override fun getDataClass() = HomeCarouselVideoData::class

    override fun createViewHolder(
        parent: ViewGroup, adapterContext: AdapterContext,
        clickHandler: ((Any) -> Unit)?,
    ): BaseViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(getLayoutId(), parent, false)

        // Each required child is looked up in turn; the first missing id is reported below
        var viewId = HomeIds.circleProgressBarInf
        val circleProgressBarInf = ViewBindings.findChildViewById<CircularProgressIndicator>(itemView, viewId)
        if (circleProgressBarInf != null) {
            viewId = HomeIds.continueBtn
            val continueBtn = ViewBindings.findChildViewById<TextView>(itemView, viewId)
            if (continueBtn != null) {
                viewId = HomeIds.funtasticExp
                val funtasticExp = ViewBindings.findChildViewById<TextView>(itemView, viewId)
                if (funtasticExp != null) {
                    viewId = HomeIds.guidelineHalf
                    // The guideline and the banner card are only checked for presence; neither one
                    // is passed to the binding.
                    if (ViewBindings.findChildViewById<Guideline>(itemView, viewId) != null) {
                        viewId = HomeIds.homeUpperBanner
                        if (ViewBindings.findChildViewById<CardView>(itemView, viewId) != null) {
                            viewId = HomeIds.homeUpperBannerImage
                            val homeUpperBannerImage = ViewBindings.findChildViewById<CircleImageView>(itemView, viewId)
                            if (homeUpperBannerImage != null) {
                                viewId = HomeIds.scrim
                                val scrim = ViewBindings.findChildViewById<View>(itemView, viewId)
                                if (scrim != null) {
                                    viewId = HomeIds.tryNow
                                    val tryNow = ViewBindings.findChildViewById<ConstraintLayout>(itemView, viewId)
                                    if (tryNow != null) {
                                        viewId = HomeIds.videoPlayer
                                        val videoPlayer = ViewBindings.findChildViewById<PlayerView>(itemView, viewId)
                                        if (videoPlayer != null) {
                                            // The cast requires the layout's root view to be a
                                            // CardView.
                                            val binding = GifCarouselRowBinding(
                                                itemView as CardView, circleProgressBarInf, continueBtn,
                                                funtasticExp, homeUpperBannerImage, scrim, tryNow, videoPlayer
                                            )

                                            if (!dimensionsReady) {
                                                // Example: a parent 1000 wide and 600 tall gives
                                                // itemWidth 910 and a ratio of about 1.52.
                                                itemWidth = (parent.width * 0.91f).roundToInt()
                                                viewportHeight = parent.height
                                                itemAspectRatio = itemWidth.toFloat() / viewportHeight.toFloat()
                                                dimensionsReady = true
                                            }
                                            return VideoViewHolder(binding, clickHandler)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; viewId still holds the id of the first missing
        // view, and its resource name goes into the message.
        val resourceName = itemView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Both casts assume the adapter sends this delegate only holders it created and data of the
     * HomeCarouselVideoData class.
     */
    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {
        (holder as VideoViewHolder).bind(data as HomeCarouselVideoData, position)
    }

    /**
     * Inner so it can read the delegate's shared size fields.
     */
    inner class VideoViewHolder(
        binding: GifCarouselRowBinding,
        val clickHandler: ((Any) -> Unit)?,
    ) : BaseViewHolder(binding) {

        /**
         * Item from the latest bind; onAttach and onDetach control this item's player.
         */
        var boundData: HomeCarouselVideoData? = null

        /**
         * These keep the player the current listener was added to, so the next bind removes the
         * listener from that player even if the new item has a different one.
         */
        private var listenerPlayer: Player? = null
        private var playerListener: BannerPlayerListener? = null

        override fun bindItem(data: BaseAdapterData, position: Int) {
            val item = data as HomeCarouselVideoData
            this.boundData = item
            val binding = this.binding as GifCarouselRowBinding

            // With the 910 by 600 example the ratio exceeds 1.5, so the width becomes 600 × 1.5 =
            // 900; a narrower parent keeps itemWidth.
            val width = if (1.5f < itemAspectRatio) {
                (viewportHeight * 1.5f).roundToInt()
            } else {
                itemWidth
            }
            // Height is width / 1.5, so the card stays at 3:2; a width of 900 gives a height of
            // 600.
            binding.root.layoutParams = RecyclerView.LayoutParams(
                width, (width / 1.5f).roundToInt()
            )

            item.imageUrl?.let {
                binding.avatarImage.setUrlImage(it, DrawableIds.bg_image_place_holder_12, 12)
            }

            // The title is the same try_now string for every item.
            val continueBtn = binding.root.context.getString(StringResources.try_now)
            binding.titleText.text = continueBtn
            binding.progressIndicator.show()

            // Known ids map to fixed string resources. Any other id gives null and goes to the
            // lookup below.
            val narrative = when (item.id) {
                "carouselBarbie" -> {
                    binding.progressIndicator.show()
                    binding.root.context.getString(HomeStrings.turn_barbie)
                }

                "carousel2dCartoon" -> {
                    binding.progressIndicator.show()
                    binding.root.context.getString(HomeStrings.turn_cartoon)
                }

                "carouselCartoon" -> {
                    binding.progressIndicator.show()
                    binding.root.context.getString(HomeStrings.turn_cartoon)
                }

                "carouselVangogh" -> {
                    binding.progressIndicator.show()
                    binding.root.context.getString(HomeStrings.turn_illusion)
                }

                "time_machine_f" -> {
                    binding.progressIndicator.show()
                    binding.root.context.getString(HomeStrings.step_into_fashion_age)
                }

                "evolution_m" -> {
                    binding.progressIndicator.show()
                    binding.root.context.getString(HomeStrings.witness_evolution)
                }

                "world_tour_m" -> {
                    binding.progressIndicator.show()
                    binding.root.context.getString(HomeStrings.embark_world_advanture)
                }

                else -> null
            }

            if (narrative == null) {
                val fallback = item.text
                val deeplinkData = item.deeplink
                // Example: an id "a.B" becomes the key "a_b", which getStringByName then looks up
                // as a string resource name. A null id skips the lookup.
                val localKey = item.id?.replace(".", "_")?.lowercase(Locale.ROOT)
                val localText = localKey?.let { key ->
                    binding.root.context.getStringByName(key)
                }

                when {
                    localText != null -> binding.subtitleText.text = localText

                    deeplinkData?.collection == "ai_avatar" -> {
                        binding.subtitleText.text = binding.root.context.getString(
                            HomeStrings.turn_aiavatar
                        )
                    }

                    else -> {
                        binding.subtitleText.text = fallback
                    }
                }
            } else {
                binding.subtitleText.text = narrative
            }

            // Each of the three views gets its own listener class, built from this holder and the
            // bound item.
            binding.root.setOnClickListener(VideoRootClickListener(this, item))
            binding.divider.setOnClickListener(VideoActionClickListener(this, item))
            binding.videoPlayer.setOnClickListener(VideoCardClickListener(this, item))
            binding.avatarImage.hide()

            // The listener from the previous bind is removed before a new one is added, so each
            // holder keeps at most one listener on a player.
            playerListener?.let { listenerPlayer?.removeListener(it) }
            val listener = BannerPlayerListener(this)
            boundData?.player?.addListener(listener)
            playerListener = listener
            listenerPlayer = boundData?.player

            try {
                // The MIME type is always MP4, whatever the URL.
                val mediaItem = MediaItem.Builder()
                    .setUri(boundData?.videoUrl)
                    .setMimeType(MimeTypes.APPLICATION_MP4)
                    .build()

                binding.videoPlayer.player = boundData?.player
                boundData?.player?.setMediaItem(mediaItem)
                // Seeks to media item 0 at 5 ms before prepare() and play().
                boundData?.player?.seekTo(0, 5)
                boundData?.player?.prepare()
                boundData?.player?.play()
            } catch (e: Exception) {
                binding.avatarImage.hide()
            }
        }

        override fun onAttach() {
            try {
                // Below API 33, onDetach stops the player, which leaves it idle, so it is seeked
                // to 5 ms and prepared again before playing. From API 33 it was only paused, so
                // play() alone resumes it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    boundData?.player?.seekTo(5)
                    boundData?.player?.prepare()
                    boundData?.player?.play()
                } else {
                    boundData?.player?.play()
                }
            } catch (e: Exception) {
                // Player failures are ignored
            }
        }

        override fun onDetach() {
            try {
                // The API split here must match onAttach. A stopped player needs prepare() again,
                // and a paused one does not.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    boundData?.player?.pause()
                } else {
                    boundData?.player?.stop()
                }
            } catch (e: Exception) {
                // Player failures are ignored
            }
        }
    }
}
