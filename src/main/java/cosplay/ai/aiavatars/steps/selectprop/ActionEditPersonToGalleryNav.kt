/*
 * Describes one navigation action, the move to the gallery, as NavDirections: it holds the
 * selection type, two fragment-result keys and an optional face-detection config, plus a page
 * count and camera flag that are the same for every instance. Reading arguments packs all six
 * values into a fresh Bundle under fixed string keys. For each object value it picks putParcelable
 * or putSerializable by testing that value's declared class. equals, hashCode and toString cover
 * the same six values, so two instances built from equal inputs compare equal.
 */
package cosplay.ai.aiavatars.steps.selectprop

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elvalia.gallerylib.data.common.model.FaceDetectionConfig
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import java.io.Serializable
import resources.R

class ActionEditPersonToGalleryNav(
    val KEYGALLERYSELECTIONTYPE: GallerySelectionType,
    val FRAGMENTRESULTOBSERVEKEY: String,
    val FRAGMENTRESULTBUNDLEKEY: String,
    val KEYGALLERYFACEDETECTIONCONFIG: FaceDetectionConfig?
) : NavDirections {
    /**
     * Not a constructor parameter: every instance carries 50, which still goes into the bundle and
     * into equals and hashCode.
     */
    val KEYGALLERYPAGECOUNT: Int = 50

    /**
     * Likewise fixed at true for every instance.
     */
    val KEYGALLERYREQUIRECAMERA: Boolean = true

    override val actionId: Int
        get() = R.id.action_edit_person_to_gallery_nav

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read, so changes a caller makes to a returned bundle
            // do not reach this object or later reads.
            val result = Bundle()
            // The test is on the declared class, not the runtime value, so every instance takes
            // the same branch. An enum type is Serializable and lands in the second branch, and a
            // type that is neither makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(GallerySelectionType::class.java)) {
                result.putParcelable("KEY_GALLERY_SELECTION_TYPE", this.KEYGALLERYSELECTIONTYPE as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GallerySelectionType::class.java)) {
                result.putSerializable("KEY_GALLERY_SELECTION_TYPE", this.KEYGALLERYSELECTIONTYPE as
                        Serializable)
            } else {
                throw UnsupportedOperationException(GallerySelectionType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // These key strings are what the destination finds in its arguments; renaming one
            // changes where the value lands.
            result.putInt("KEY_GALLERY_PAGE_COUNT", this.KEYGALLERYPAGECOUNT)
            result.putBoolean("KEY_GALLERY_REQUIRE_CAMERA", this.KEYGALLERYREQUIRECAMERA)
            result.putString("FRAGMENT_RESULT_OBSERVE_KEY", this.FRAGMENTRESULTOBSERVEKEY)
            result.putString("FRAGMENT_RESULT_BUNDLE_KEY", this.FRAGMENTRESULTBUNDLEKEY)
            if (Parcelable::class.java.isAssignableFrom(FaceDetectionConfig::class.java)) {
                // The config is nullable and the cast is to Parcelable?, so a null config is
                // stored as a null entry under the key rather than failing the cast.
                result.putParcelable("KEY_GALLERY_FACE_DETECTION_CONFIG", this.KEYGALLERYFACEDETECTIONCONFIG
                        as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(FaceDetectionConfig::class.java))
                {
                result.putSerializable("KEY_GALLERY_FACE_DETECTION_CONFIG",
                        this.KEYGALLERYFACEDETECTIONCONFIG as Serializable?)
            } else {
                throw UnsupportedOperationException(FaceDetectionConfig::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun hashCode(): Int {
        // Folds the fields in the same order as equals, multiplying by 31 before each add; a null
        // config adds 0.
        var result = this.KEYGALLERYSELECTIONTYPE.hashCode()
        result = 31 * result + this.KEYGALLERYPAGECOUNT
        result = 31 * result + this.KEYGALLERYREQUIRECAMERA.hashCode()
        result = 31 * result + this.FRAGMENTRESULTOBSERVEKEY.hashCode()
        result = 31 * result + this.FRAGMENTRESULTBUNDLEKEY.hashCode()
        result = 31 * result + (this.KEYGALLERYFACEDETECTIONCONFIG?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionEditPersonToGalleryNav) return false
        if (this.KEYGALLERYSELECTIONTYPE != other.KEYGALLERYSELECTIONTYPE) return false
        if (this.KEYGALLERYPAGECOUNT != other.KEYGALLERYPAGECOUNT) return false
        if (this.KEYGALLERYREQUIRECAMERA != other.KEYGALLERYREQUIRECAMERA) return false
        if (this.FRAGMENTRESULTOBSERVEKEY != other.FRAGMENTRESULTOBSERVEKEY) return false
        if (this.FRAGMENTRESULTBUNDLEKEY != other.FRAGMENTRESULTBUNDLEKEY) return false
        if (this.KEYGALLERYFACEDETECTIONCONFIG != other.KEYGALLERYFACEDETECTIONCONFIG) return false
        return true
    }

    override fun toString(): String =
        "ActionEditPersonToGalleryNav(KEYGALLERYSELECTIONTYPE=${this.KEYGALLERYSELECTIONTYPE}, " +
                "KEYGALLERYPAGECOUNT=${this.KEYGALLERYPAGECOUNT}, " +
                "KEYGALLERYREQUIRECAMERA=${this.KEYGALLERYREQUIRECAMERA}, " +
                "FRAGMENTRESULTOBSERVEKEY=${this.FRAGMENTRESULTOBSERVEKEY}, " +
                "FRAGMENTRESULTBUNDLEKEY=${this.FRAGMENTRESULTBUNDLEKEY}, " +
                "KEYGALLERYFACEDETECTIONCONFIG=${this.KEYGALLERYFACEDETECTIONCONFIG})"
}
