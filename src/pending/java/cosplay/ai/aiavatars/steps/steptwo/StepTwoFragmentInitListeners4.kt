/*
 * Receives the gallery's fragment result bundle and passes a non-null GalleryFragmentResult to the
 * fragment. A missing result is ignored.
 */
package cosplay.ai.aiavatars.steps.steptwo

import android.os.Build
import android.os.Bundle
import com.elvalia.gallerylib.ui.GalleryFragmentResult

internal class StepTwoFragmentInitListeners4(
    private val fragment: StepTwoFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, data: Bundle) {
        // API 34 and up read the result with readGalleryResult. API 33 and below read the fixed
        // key with the untyped getParcelable.
        if (Build.VERSION.SDK_INT > 33) {
            val galleryResult = data.readGalleryResult()
            if (galleryResult != null) {
                fragment.handleGalleryResult(galleryResult)
            }
        } else {
            val galleryResult = data.getParcelable<GalleryFragmentResult>("Fragment_GALLERY_REQUEST_KEY_STEPS")
            if (galleryResult != null) {
                fragment.handleGalleryResult(galleryResult)
            }
        }
    }
}
