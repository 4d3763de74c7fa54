/*
 * Sets up navigation to the gallery destination with a multiple-selection type and an optional
 * face detection config, plus fixed settings held in body properties. Reading arguments writes the
 * selection type, page count, camera flag, both result keys and the config into a fresh Bundle
 * under upper-case gallery keys. The hashCode override and toString also cover the fixed settings,
 * while the generated equals compares only the two constructor values.
 */
package cosplay.ai.aiavatars.steps.steptwo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources5.NavActionIds
import com.elvalia.gallerylib.data.common.model.FaceDetectionConfig
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import java.io.Serializable

data class ActionStepsToGalleryNavArgs(
    val selectionType: GallerySelectionType.Multiple,
    val faceDetectionConfig: FaceDetectionConfig?
) : NavDirections {
    /**
     * Fixed at 50 for every instance and sent as KEY_GALLERY_PAGE_COUNT. The same holds for the
     * camera flag and for both result keys below, which share one string.
     */
    val pageCount = 50
    val requireCamera = true
    val resultObserveKey = "Fragment_GALLERY_REQUEST_KEY_STEPS"
    val resultBundleKey = "Fragment_GALLERY_REQUEST_KEY_STEPS"
    override val actionId: Int = NavActionIds.action_steps_to_gallery_nav

    @Suppress("NestedBlockDepth")
    override val arguments: Bundle
        get() = Bundle().apply {
            // The storage kind is decided from GallerySelectionType's class, while the value
            // stored is the selectionType property. If the class is neither kind, every read of
            // arguments throws.
            if (Parcelable::class.java.isAssignableFrom(GallerySelectionType::class.java)) {
                putParcelable("KEY_GALLERY_SELECTION_TYPE", this@ActionStepsToGalleryNavArgs.selectionType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GallerySelectionType::class.java)) {
                putSerializable("KEY_GALLERY_SELECTION_TYPE", this@ActionStepsToGalleryNavArgs.selectionType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    GallerySelectionType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            putInt("KEY_GALLERY_PAGE_COUNT", this@ActionStepsToGalleryNavArgs.pageCount)
            putBoolean("KEY_GALLERY_REQUIRE_CAMERA", this@ActionStepsToGalleryNavArgs.requireCamera)
            putString("FRAGMENT_RESULT_OBSERVE_KEY", this@ActionStepsToGalleryNavArgs.resultObserveKey)
            putString("FRAGMENT_RESULT_BUNDLE_KEY", this@ActionStepsToGalleryNavArgs.resultBundleKey)
            if (Parcelable::class.java.isAssignableFrom(FaceDetectionConfig::class.java)) {
                putParcelable("KEY_GALLERY_FACE_DETECTION_CONFIG", this@ActionStepsToGalleryNavArgs.faceDetectionConfig as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(FaceDetectionConfig::class.java)) {
                putSerializable("KEY_GALLERY_FACE_DETECTION_CONFIG", this@ActionStepsToGalleryNavArgs.faceDetectionConfig as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    FaceDetectionConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

    // Hash covers the fixed body properties as well as the constructor ones
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field. The page count adds 50, and a null
        // config adds 0 at the last step.
        var result = selectionType.hashCode()
        result = result * 31 + pageCount.hashCode()
        result = result * 31 + requireCamera.hashCode()
        result = result * 31 + resultObserveKey.hashCode()
        result = result * 31 + resultBundleKey.hashCode()
        return result * 31 + (faceDetectionConfig?.hashCode() ?: 0)
    }

    /**
     * The labels here are the Bundle keys with underscores removed, not the property names.
     */
    override fun toString(): String =
        "ActionStepsToGalleryNav(KEYGALLERYSELECTIONTYPE=$selectionType, KEYGALLERYPAGECOUNT=$pageCount" +
                ", KEYGALLERYREQUIRECAMERA=$requireCamera, FRAGMENTRESULTOBSERVEKEY=$resultObserveKey, FRAGMENTRESULTBUNDLEKEY=" +
                "$resultBundleKey, KEYGALLERYFACEDETECTIONCONFIG=$faceDetectionConfig)"
}
