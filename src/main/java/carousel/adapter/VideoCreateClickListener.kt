/*
 * Click listener that passes the view's current image to onCreateVideo, and does nothing while the
 * view holds no image.
 */
package carousel.adapter

import android.view.View
import cosplay.ai.uimodule.carouselimages.Image
import cosplay.ai.uimodule.carouselimages.OverlayableImageView

class VideoCreateClickListener(
    private val imageView: OverlayableImageView,
    private val onCreateVideo: (Image) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        imageView.image?.let {
            onCreateVideo(it)
        }
    }
}
