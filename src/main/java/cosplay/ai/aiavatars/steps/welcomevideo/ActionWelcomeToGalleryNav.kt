/*
 * Describes the navigation action from the welcome screen to the gallery. Each read of arguments
 * packs the selection type, page count, camera flag, two fragment-result keys and an optional
 * face-detection config into a new Bundle. The property names are run-together capitals, but the
 * Bundle keys use underscores, such as KEY_GALLERY_PAGE_COUNT.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elvalia.gallerylib.data.common.model.FaceDetectionConfig
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import app.resources5.NavActionIds
import java.io.Serializable

/**
 * A caller must pass the selection type and the face-detection config, but the config may be null.
 * With the defaults, the page count is 50, the camera is required, and both result keys hold the
 * same string.
 */
data class ActionWelcomeToGalleryNav(
    val KEYGALLERYSELECTIONTYPE: GallerySelectionType.Single,
    val KEYGALLERYPAGECOUNT: Int =50,
    val KEYGALLERYREQUIRECAMERA: Boolean=true,
    val FRAGMENTRESULTOBSERVEKEY: String="Fragment_GALLERY_REQUEST_KEY_STEPS_VIDEO",
    val FRAGMENTRESULTBUNDLEKEY: String="Fragment_GALLERY_REQUEST_KEY_STEPS_VIDEO",
    val KEYGALLERYFACEDETECTIONCONFIG: FaceDetectionConfig?,
) : NavDirections {
    override val actionId: Int = NavActionIds.action_welcome_to_gallery_nav

    override val arguments: Bundle
        get() = Bundle().apply {

            // The test uses the parent GallerySelectionType, while the property is its subtype
            // Single. If the parent implements the interface, Single does too, so the cast holds.
            if (Parcelable::class.java.isAssignableFrom(GallerySelectionType::class.java)) {
                putParcelable(
                    "KEY_GALLERY_SELECTION_TYPE",
                    KEYGALLERYSELECTIONTYPE as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(GallerySelectionType::class.java)) {
                putSerializable(
                    "KEY_GALLERY_SELECTION_TYPE",
                    KEYGALLERYSELECTIONTYPE as Serializable
                )
            } else {
                throw UnsupportedOperationException(
                    "${GallerySelectionType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }

            putInt("KEY_GALLERY_PAGE_COUNT", KEYGALLERYPAGECOUNT)
            putBoolean("KEY_GALLERY_REQUIRE_CAMERA", KEYGALLERYREQUIRECAMERA)
            putString(
                "FRAGMENT_RESULT_OBSERVE_KEY",
                FRAGMENTRESULTOBSERVEKEY
            )
            putString(
                "FRAGMENT_RESULT_BUNDLE_KEY",
                FRAGMENTRESULTBUNDLEKEY
            )

            // The cast is to a nullable type, so a null config is stored as a null value under the
            // key and does not fail.
            if (Parcelable::class.java.isAssignableFrom(FaceDetectionConfig::class.java)) {
                putParcelable(
                    "KEY_GALLERY_FACE_DETECTION_CONFIG",
                    KEYGALLERYFACEDETECTIONCONFIG as Parcelable?
                )
            } else if (Serializable::class.java.isAssignableFrom(FaceDetectionConfig::class.java)) {
                putSerializable(
                    "KEY_GALLERY_FACE_DETECTION_CONFIG",
                    KEYGALLERYFACEDETECTIONCONFIG as Serializable?
                )
            } else {
                throw UnsupportedOperationException(
                    "${FaceDetectionConfig::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
}
