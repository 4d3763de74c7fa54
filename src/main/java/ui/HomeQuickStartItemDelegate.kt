/*
 * Adapter delegate for the home quick-start card. createViewHolder inflates the row, checks that
 * all required views exist and wraps them in CardVideoBinding. bindItem fills the text, token
 * badge and direction-aware shadow. It wires the tap to the holder's callback and plays a video
 * bundled as an app resource, using a player owned by the data item. onAttach and onDetach resume
 * and pause or stop that player as the row enters and leaves the screen.
 */
package ui

import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import ui.adapter.core.AdapterContext
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import androidx.core.text.TextUtilsCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBindings
import cosplay.ai.home.HomeDrawables
import cosplay.ai.home.HomeIds
import cosplay.ai.home.HomeLayouts
import cosplay.ai.home.ResourceIds
import cosplay.ai.home.adapter.quickstart.HomeQuickStartData
import com.elvalia.surveylibnew.newsurvey.onboarding.step.view.CircleImageView
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import app.ui.binding2.CardVideoBinding
import java.util.Locale
import app.ids.DrawableIds

class HomeQuickStartItemDelegate : AdapterDelegate() {

    override fun getDataClass() = HomeQuickStartData::class

    override fun getLayoutId() = HomeLayouts.row_home_quick_start

    /**
     * Both casts throw ClassCastException if a holder or data item of another type is routed to
     * this delegate.
     */
    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {

        (holder as QuickStartViewHolder).bind(data as HomeQuickStartData, position)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        clickListener: ((Any) -> Unit)?
    ): BaseViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val root = LayoutInflater.from(parent.context)
            .inflate(HomeLayouts.row_home_quick_start, parent, false)

        // The row layout must contain all of these views; the first missing one is reported
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // These views are only checked for presence and are not kept in the binding.
        requireChild<ImageView>(HomeIds.continueBtn)
        requireChild<Guideline>(HomeIds.glBottom)
        requireChild<Guideline>(HomeIds.glCenter)
        requireChild<Guideline>(HomeIds.glEnd)
        requireChild<Guideline>(HomeIds.glShadowEnd)
        requireChild<Guideline>(HomeIds.glStart)
        requireChild<Guideline>(HomeIds.glTextEnd)
        requireChild<Guideline>(HomeIds.glTop)
        val haveToken = requireChild<TextView>(HomeIds.haveToken)
        val header = requireChild<TextView>(HomeIds.header)
        val image = requireChild<CircleImageView>(HomeIds.image)
        val shadow = requireChild<View>(HomeIds.shadow)
        val videoHolder = requireChild<PlayerView>(HomeIds.videoHolder)
        // The row's root must be a CardView, or this cast throws.
        val binding = CardVideoBinding(root as CardView, haveToken, header, image, shadow, videoHolder)
        return QuickStartViewHolder(binding, clickListener)
    }

    /**
     * The clickListener set here receives the bound HomeQuickStartData when the card is tapped.
     */
    inner class QuickStartViewHolder(
        binding: CardVideoBinding,
        val clickListener: ((Any) -> Unit)?
    ) :
        BaseViewHolder(binding) {

        /**
         * Set on every bind. onAttach and onDetach act on this item's player, and do nothing
         * before the first bind or when the player is null.
         */
        var item: HomeQuickStartData? = null

        private var playerListener: QuickStartPlayerListener? = null

        override fun bindItem(data: BaseAdapterData, position: Int) {

            data as HomeQuickStartData
            playerListener?.let { item?.player?.removeListener(it) }
            item = data
            val binding = binding as CardVideoBinding

            // Uses the default locale's direction, not the view's, and picks the mirrored gradient
            // for right-to-left locales.
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
                binding.divider.setBackgroundResource(HomeDrawables.bg_gradient_shadow_vertical_surface)

            } else {
                binding.divider.setBackgroundResource(HomeDrawables.bg_gradient_shadow_vertical_surface_reverse)

            }

            // Runs on every bind, so a recycled card starts from the placeholder image until video
            // plays.
            binding.avatarImage.setImageResource(DrawableIds.bg_image_tetriary, false, DrawableIds.bg_image_tetriary, 0)

            // A null title leaves the text empty.
            binding.descriptionText.text = null
            data.title?.let {
                binding.descriptionText.text = it
            }
            // Comparing with true treats a null flag as having no token.
            if (data.fluxVideoHasToken == true){
                binding.nameText.show()
            }else{
                binding.nameText.hide()

            }
            binding.cardView.setOnClickListener(QuickStartClickListener(this, data))

            // Lets the player's start and stop events show or hide this holder's still image.
            val listener = QuickStartPlayerListener(this)
            playerListener = listener
            item?.player?.addListener(listener)

            try {
                val videoRes = ResourceIds.homefluxvideo

                // An android.resource URI made from the package name and the id addresses a raw
                // resource in the app itself. A zero id is treated as having no resource.
                val uriString = if (videoRes != 0) {
                    "android.resource://${binding.cardView.context.packageName}/$videoRes"
                } else {
                    ""
                }
                val mediaItem = MediaItem.Builder()
                    .setUri(uriString)
                    .setMimeType(MimeTypes.APPLICATION_MP4)
                    .build()

                // The view gets the player before media is set, so playback renders into this
                // card.
                binding.videoPlayer.player = item?.player
                item?.player?.setMediaItem(mediaItem)
                item?.player?.seekTo(0, 5)
                item?.player?.prepare()
                item?.player?.play()
            } catch (e: Exception) {

                // Any failure while setting up playback leaves the still image visible in place of
                // the video.
                binding.avatarImage.show()
            }
        }

        /**
         * On versions before TIRAMISU, onDetach stops the player, which leaves it idle, so it must
         * seek and prepare again before play. On newer versions, it was only paused and play
         * resumes it. Exceptions are ignored.
         */
        override fun onAttach() {
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    item?.player?.seekTo(0, 5)
                    item?.player?.prepare()
                    item?.player?.play()
                } else {
                    item?.player?.play()
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Mirrors onAttach: TIRAMISU and later only pause, older versions stop. Exceptions are
         * ignored.
         */
        override fun onDetach() {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    item?.player?.pause()
                } else {
                    item?.player?.stop()
                }
            } catch (e: Exception) {

            }
        }
    }

}
