/*
 * Lays out and binds a single image card of the home carousel. createViewHolder inflates the card
 * layout, checks its required children one by one and builds a ProgressRowBinding. It measures the
 * parent once to fix the card area for this delegate. Each bind fits the card to a 3:2 box inside
 * that area and picks a subtitle. The subtitle comes from a fixed id, a string resource named
 * after the id, the AI avatar text or the card's own text. The bind then loads the image and wires
 * both click targets to the holder's listener.
 */
package cosplay.ai.home.adapter.carousel

import ui.adapter.core.AdapterContext
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import androidx.viewbinding.ViewBindings
import com.google.android.material.progressindicator.CircularProgressIndicator
import cosplay.ai.core.extensions.getStringByName
import cosplay.ai.home.HomeIds
import cosplay.ai.home.HomeLayouts
import cosplay.ai.home.HomeStrings
import com.elvalia.surveylibnew.newsurvey.onboarding.step.view.CircleImageView
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.extensions.hide
import app.ui.binding2.ProgressRowBinding
import kotlin.math.roundToInt
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import app.resources.StringResources
import app.resources6.DrawableIds
import java.util.Locale

class HomeCarouselRow() : AdapterDelegate() {

    override fun getDataClass() = HomeCarouselData::class
    override fun getLayoutId() = HomeLayouts.row_home_carousel_inner_view

    /**
     * Card size in pixels, taken from the first parent this delegate sees and then shared by every
     * holder it creates; scaleRatio is itemWidth over itemHeight.
     */
    var itemWidth = 0
    var itemHeight = 0
    var scaleRatio = 1.0f
    /**
     * Once this is true, later holders reuse the stored size instead of measuring their own
     * parent.
     */
    var sizeInitialized = false

    override fun bindViewHolder(
        holder: BaseViewHolder,
        data: BaseAdapterData,
        position: Int
    ) {
        holder as CarouselViewHolder
        data as HomeCarouselData
        holder.bind(data, position)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapterContext: AdapterContext,
        clickListener: ((Any) -> Unit)?,
    ): BaseViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(HomeLayouts.row_home_carousel_inner_view, parent, false)

        // Id of the child that is looked up; reported if it is missing
        var missingId = HomeIds.circleProgressBarInf
        // missingId is moved to each id before its lookup, so the exception at the end names the
        // first absent child; the binding is built only when all seven lookups succeed.
        val circleProgressBarInf: CircularProgressIndicator? = ViewBindings.findChildViewById(view, missingId)
        if (circleProgressBarInf != null) {
            missingId = HomeIds.continueBtn
            val continueBtn: TextView? = ViewBindings.findChildViewById(view, missingId)
            if (continueBtn != null) {
                missingId = HomeIds.funtasticExp
                val funtasticExp: TextView? = ViewBindings.findChildViewById(view, missingId)
                if (funtasticExp != null) {
                    missingId = HomeIds.guidelineHalf
                    // The guideline is only checked for presence and is not passed to the binding.
                    if (ViewBindings.findChildViewById<Guideline>(view, missingId) != null) {
                        missingId = HomeIds.homeUpperBanner
                        val homeUpperBanner: CircleImageView? = ViewBindings.findChildViewById(view, missingId)
                        if (homeUpperBanner != null) {
                            missingId = HomeIds.scrim
                            val scrim: View? = ViewBindings.findChildViewById(view, missingId)
                            if (scrim != null) {
                                missingId = HomeIds.tryNow
                                val tryNow: ConstraintLayout? = ViewBindings.findChildViewById(view, missingId)
                                if (tryNow != null) {
                                    val binding = ProgressRowBinding(
                                        view as ConstraintLayout,
                                        circleProgressBarInf,
                                        continueBtn,
                                        funtasticExp,
                                        homeUpperBanner,
                                        scrim,
                                        tryNow
                                    )

                                    if (!sizeInitialized) {
                                        val screenWidth = parent.width
                                        val screenHeight = parent.height
                                        // Uses whatever size the parent reports now; a 1000 by 400
                                        // parent gives itemWidth 910, itemHeight 400 and
                                        // scaleRatio 2.275.
                                        itemWidth = (screenWidth * 0.91f).roundToInt()
                                        itemHeight = screenHeight
                                        scaleRatio = itemWidth.toFloat() / itemHeight.toFloat()
                                        sizeInitialized = true
                                    }

                                    return CarouselViewHolder(binding, clickListener)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of missingId goes into the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * This is an inner class, so each bind reads the delegate's shared size fields.
     */
    inner class CarouselViewHolder(
        binding: ProgressRowBinding,
        val listener: ((Any) -> Unit)?,
    ) : BaseViewHolder(binding) {
        override fun bindItem(data: BaseAdapterData, position: Int) {
            data as HomeCarouselData

            val scale = HeightScale

            // Fits a 3:2 card inside the stored area. With a 1000 by 400 parent, 1.5 < 2.275, so
            // width is 400 * 1.5 = 600. With a 1000 by 800 parent the ratio is 1.1375, so width
            // stays 910.
            val adjustedWidth = if (scale < scaleRatio) {
                (itemHeight * scale).roundToInt()
            } else {
                itemWidth
            }
            // Height follows from width: 600 gives 400, and 910 gives 606.67, which rounds to 607.
            val adjustedHeight = (adjustedWidth / scale).roundToInt()

            val binding = this.binding as ProgressRowBinding
            // Layout params are replaced on every bind, so a recycled view always gets the current
            // size.
            binding.root.layoutParams =
                RecyclerView.LayoutParams(adjustedWidth, adjustedHeight)

            val imageId = data.id
            val indicator = binding.progressIndicator
            val title = binding.subtitleText

            // Four fixed ids map straight to bundled strings and skip the name lookup.
            when (imageId) {
                "carouselCartoon" -> {
                    indicator.hide()
                    title.text = binding.root.context.getString(HomeStrings.turn_cartoon)
                }

                "carouselBarbie" -> {
                    indicator.hide()
                    title.text = binding.root.context.getString(HomeStrings.turn_barbie)
                }

                "carousel2dCartoon" -> {
                    indicator.hide()
                    title.text = binding.root.context.getString(HomeStrings.turn_cartoon)
                }

                "carouselVangogh" -> {
                    indicator.hide()
                    title.text = binding.root.context.getString(HomeStrings.turn_illusion)
                }

                else -> {
                    // True only when the deeplink exists and its collection is exactly ai_avatar.
                    val collection = data.deeplink?.collection == "ai_avatar"
                    val fallbackText = data.text
                    when {
                        imageId != null -> {
                            val stringResName =
                                imageId.replace(".", "_").lowercase(Locale.ROOT)
                            val resolvedText = binding.root.context.getStringByName(stringResName)
                            // A string resource found by name wins, then the AI avatar text for
                            // ai_avatar collections, then the card's own text.
                            when {
                                resolvedText != null -> title.text = resolvedText
                                collection -> title.text =
                                    binding.root.context.getString(HomeStrings.turn_aiavatar)
                                else -> title.text = fallbackText
                            }
                        }
                        // With no id there is nothing to look up, so only the collection check and
                        // the fallback text remain.
                        collection -> title.text =
                            binding.root.context.getString(HomeStrings.turn_aiavatar)
                        else -> title.text = fallbackText
                    }
                }
            }

            // This runs after every branch, so each card gets the same action label and a hidden
            // indicator whichever path set the subtitle.
            binding.titleText.text = binding.root.context.getString(StringResources.try_now)
            indicator.hide()

            // When url is null, the image is reset to the placeholder, so a recycled view does not
            // keep the previous card's image.
            data.url?.let {
                val image = binding.avatarImage
                image.setUrlImage(it, DrawableIds.bg_image_place_holder_12, 12)
            }
            if (data.url == null) {
                binding.avatarImage.setImageResource(DrawableIds.bg_image_place_holder_12)
            }

            // New listeners are made on each bind, so a recycled view reports the data it now
            // shows; the root and the content area both invoke the same listener.
            binding.root.setOnClickListener(
                CarouselRootClickListener(
                    this,
                    data
                )
            )
            binding.contentLayout.setOnClickListener(
                CarouselActionClickListener(
                    this,
                    data
                )
            )
        }
    }

    companion object {
        /**
         * Width to height ratio of each card, which makes cards 3:2.
         */
        const val HeightScale = 1.5f
    }

}
