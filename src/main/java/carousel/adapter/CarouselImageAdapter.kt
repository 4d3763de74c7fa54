/*
 * Sizes and binds one OverlayableImageView per image for a carousel. The first onCreateViewHolder
 * call measures the parent once and fixes a slot 91% of its width and its full height.
 * onBindViewHolder then fits each image into that slot by the image's own aspect ratio. Each
 * holder passes the video and share flags and the create-video callback to its view, and each bind
 * attaches a listener that smooth-scrolls to the tapped position.
 */
package carousel.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cosplay.ai.uimodule.carouselimages.Image
import cosplay.ai.uimodule.carouselimages.OverlayableImageView
import java.util.ArrayList
import kotlin.math.roundToInt

class CarouselImageAdapter(
    private val images: ArrayList<Image>,
    private val fluxVideoCreateEnabled: Boolean,
    private val shareTypeWeight: Boolean,
    private val onCreateVideo: (Image) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Guards the one-time measurement, so later parent resizes leave the slot unchanged.
     */
    private var sizeMeasured = false
    private var itemWidth = 0
    private var itemHeight = 0

    private val widthRatio = 0.91f
    private var aspectThreshold = 1f

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        vh as CarouselImageViewHolder
        val image = images[position]
        // An image narrower than the slot's shape fills the full height, and any other image fills
        // the full width. For a 910x500 slot the threshold is 1.82: a 1000x1000 image gets
        // 500x500, and a 2000x500 image gets 910x228.
        val ratio = image.width.toFloat() / image.height
        val preWidth =
            if (ratio < aspectThreshold) (itemHeight * ratio).roundToInt() else itemWidth
        val layoutParams = RecyclerView.LayoutParams(preWidth, (preWidth / ratio).roundToInt())
        vh.imageView.layoutParams = layoutParams
        vh.imageView.image = image
        vh.imageView.setOnClickListener(ScrollToPositionListener(vh, position))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (!sizeMeasured) {
            itemWidth = (parent.width * widthRatio).roundToInt()
            itemHeight = parent.height
            aspectThreshold = itemWidth / itemHeight.toFloat()
            sizeMeasured = true
        }
        val imageView = OverlayableImageView(parent.context)
        return CarouselImageViewHolder(
            imageView,
            fluxVideoCreateEnabled,
            shareTypeWeight,
            onCreateVideo
        )
    }

    class CarouselImageViewHolder(
        val imageView: OverlayableImageView,
        fluxVideoCreateEnabled: Boolean,
        shareTypeWeight: Boolean,
        onCreateVideo: (Image) -> Unit
    ) : RecyclerView.ViewHolder(imageView) {
        init {
            imageView.setFluxVideoCreateEnabled(fluxVideoCreateEnabled)
            imageView.setShareTypeWeight(shareTypeWeight)
            imageView.setOnCreateVideoClicked(onCreateVideo)
        }
    }
}
