/*
 * Shows one Image as a card. The constructor inflates the layout, checks that every expected child
 * exists and wraps the children in a CardListBinding. Assigning image then starts the Glide
 * request chains for the pictures and sets the background, badge, percentage labels and the glHalf
 * guideline. The first weight drives both the label text and where glHalf splits the card. The
 * other public methods toggle linearLayout and footerLayout and attach the create-video handler;
 * they work at any time because binding is built in init.
 */
package cosplay.ai.uimodule.carouselimages

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import cosplay.ai.uimodule.extensions.dpToPx
import cosplay.ai.uimodule.extensions.gone
import cosplay.ai.uimodule.extensions.invisible
import cosplay.ai.uimodule.extensions.show
import app.ui.panel.CardListBinding
import carousel.adapter.VideoCreateClickListener
import app.resources6.ColorIds
import app.resources6.DrawableIds
import app.resources6.LayoutIds
import app.resources6.SwitchIds

class OverlayableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * binding is set once in init, so image and every setter can use it as soon as construction
     * finishes.
     */
    private val binding: CardListBinding

    /**
     * Setting null only stores the value and changes nothing on screen. A non-null value always
     * updates the first image, background and badge. The labels, guideline and person images
     * change only when weights is non-null.
     */
    var image: Image? = null
        set(value) {
            field = value
            value?.let { currentImage ->
                Glide.with(binding.firstImage)
                        .asBitmap()
                        .load(currentImage.url)
                        .listener(object : RequestListener<Bitmap> {
                            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                // The guideline change is posted on rootLayout with a 200 ms
                                // delay, so it runs on a later pass of the main thread rather than
                                // inside this callback.
                                binding.rootLayout.postDelayed({
                                    if (currentImage.weights == null) findViewById<Guideline>(SwitchIds.glHalf).setGuidelinePercent(0.20f)
                                }, 200)
                                return false
                            }

                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                                return false
                            }
                        })
                        .transform(
                            CenterCrop(),
                            RoundedCorners(12.dpToPx())
                        )
                        .error(
                            if (currentImage.isBackGroundExist)
                                DrawableIds.bg_image_place_holder
                            else
                                ColorIds.transparent
                        )
                        .into(binding.firstImage)

                val cardView = binding.cardView
                // The transparent branch sets both the view background and the card background
                // colour, since CardView draws its card background separately from the plain view
                // background.
                if (currentImage.isBackGroundExist) {
                    cardView.setBackgroundResource(DrawableIds.bg_image_place_holder_12)
                } else {
                    with(binding.rootLayout) {
                        cardView.setBackgroundColor(ContextCompat.getColor(context, ColorIds.transparent))
                        cardView.setCardBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                ColorIds.transparent
                            )
                        )
                    }
                }

                if (currentImage.showWatermark) {
                    binding.badgeImage.show()
                } else {
                    binding.badgeImage.invisible()
                }

                // With null weights this whole block is skipped, so the labels, guideline and both
                // person images keep whatever an earlier image set.
                currentImage.weights?.let { weights ->
                    val firstPercentage = weights.getOrNull(0) ?: 0.5
                    // The percent sign comes first and the fraction is truncated, not rounded:
                    // 0.634 gives 63 and the text %63, and a missing entry falls back to 0.5,
                    // giving %50.
                    val firstPercentageString = "%${(firstPercentage * 100).toInt()}"
                    binding.titleText.text = firstPercentageString

                    val secondPercentage = weights.getOrNull(1) ?: 0.5
                    val secondPercentageString = "%${(secondPercentage * 100).toInt()}"
                    binding.subtitleText.text = secondPercentageString
                    // Maps the first weight from 0..1 onto a guideline position between 0.2 and 0.8
                    val firstPercentageNormalized = weights.getOrNull(0)?.toFloat() ?: 0.5f
                    // For a first weight of 0.25 this gives 0.2 + 0.25 * 0.6 = 0.35. Values
                    // outside 0..1 are not clamped, so 1.5 gives 1.1.
                    val percentage = 0.2f + (firstPercentageNormalized - 0f) / (1f - 0f) * 0.6f

                    // Cloning detailLayout's current constraints first keeps every other
                    // constraint, so applying the set replaces only glHalf's percent.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.detailLayout)
                    constraintSet.setGuidelinePercent(SwitchIds.glHalf, percentage)
                    constraintSet.applyTo(binding.detailLayout)

                    // Each person image loads only when its URL is non-null; a null URL leaves
                    // whatever the view showed before.
                    currentImage.firstPersonImage?.let {
                        Glide.with(binding.secondImage)
                            .load(it)
                            .circleCrop()
                            .into(binding.secondImage)
                    }

                    currentImage.secondPersonImage?.let {
                        Glide.with(binding.thirdImage)
                            .load(it)
                            .circleCrop()
                            .into(binding.thirdImage)
                    }
                }
            }
        }

    init {
        // With attachToRoot false, inflate returns the inflated root itself; addView attaches it,
        // and it is later cast to ConstraintLayout for the binding.
        val view = LayoutInflater.from(context).inflate(LayoutIds.view_overlayable_image, this, false)
        addView(view)
        // Every child the layout must contain; a missing one fails with its resource name
        fun requireChild(id: Int): View = ViewBindings.findChildViewById<View>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val createVideo = requireChild(SwitchIds.createVideo) as LinearLayout
        val cvHolderImage = requireChild(SwitchIds.cvHolderImage) as CardView
        // glHalf, percentHolder and whatIfIam are only checked for presence and not kept, so a
        // layout without them fails here even though the binding never holds them.
        requireChild(SwitchIds.glHalf) as Guideline
        val imageView = requireChild(SwitchIds.image_view) as ImageView
        val imageViewLeft = requireChild(SwitchIds.imageViewLeft) as ImageView
        val imageViewRight = requireChild(SwitchIds.imageViewRight) as ImageView
        val leftProgressBar = requireChild(SwitchIds.leftProgressBar)
        requireChild(SwitchIds.percentHolder) as CardView
        val percentHolderCl = requireChild(SwitchIds.percentHolderCl) as ConstraintLayout
        val percentageLeft = requireChild(SwitchIds.percentageLeft) as TextView
        val percentageRight = requireChild(SwitchIds.percentageRight) as TextView
        val percentageShowCl = requireChild(SwitchIds.percentageShowCl) as ConstraintLayout
        val rightProgressBar = requireChild(SwitchIds.rightProgressBar)
        val watermark = requireChild(SwitchIds.watermark) as ImageView
        requireChild(SwitchIds.whatIfIam) as TextView
        // The arguments are positional, so their order must match the CardListBinding
        // constructor's parameters.
        binding = CardListBinding(
            view as ConstraintLayout,
            createVideo,
            cvHolderImage,
            imageView,
            imageViewLeft,
            imageViewRight,
            leftProgressBar,
            percentHolderCl,
            percentageLeft,
            percentageRight,
            percentageShowCl,
            rightProgressBar,
            watermark
        )
        val layoutTransition = LayoutTransition()
        // A LayoutTransition on this layout animates changes to its own direct children.
        this.layoutTransition = layoutTransition
        this.isActivated = false
    }

    /**
     * A true argument takes linearLayout off screen, so a handler set by setOnCreateVideoClicked
     * cannot be clicked until this is called with false.
     */
    fun setFluxVideoCreateEnabled(enabled: Boolean) {
        if (enabled) {
            binding.linearLayout.gone()
        } else {
            binding.linearLayout.show()
        }
    }

    fun setOnCreateVideoClicked(onCreateVideo: (Image) -> Unit) {
        // Each call replaces the previous listener, since a View holds only one OnClickListener;
        // this view is passed along with the callback.
        binding.linearLayout.setOnClickListener(
            VideoCreateClickListener(
                this,
                onCreateVideo
            )
        )
    }

    fun setShareTypeWeight(value: Boolean) {
        if (value) {
            binding.footerLayout.show()
        } else {
            binding.footerLayout.gone()
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
