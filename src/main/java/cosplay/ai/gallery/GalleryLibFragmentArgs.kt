/*
 * Holds the gallery screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * reads each key in turn and stops with an exception at the first missing key or null required
 * value. A returned instance therefore has all five non-null values set. The face detection config
 * is the only value that may be null, though its key must still be present. equals and hashCode
 * use all six values, and toString prints them under their key names.
 */
package cosplay.ai.gallery

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.elvalia.gallerylib.data.common.model.FaceDetectionConfig
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import java.io.Serializable

class GalleryLibFragmentArgs(
  val selectionType: GallerySelectionType,
  val pageCount: Int,
  val requireCamera: Boolean,
  val resultObserveKey: String,
  val resultBundleKey: String,
  val faceDetectionConfig: FaceDetectionConfig?,
) :
    NavArgs {

  /**
   * Folds each value in with multiplier 31; e.g. a selection hash of 7 and a page count of 2 give
   * 7 * 31 + 2 = 219 before the camera flag is added, and a null config adds 0.
   */
  override fun hashCode(): Int {
    var result = selectionType.hashCode()
    result = 31 * result + pageCount
    result = 31 * result + requireCamera.hashCode()
    result = 31 * result + resultObserveKey.hashCode()
    result = 31 * result + resultBundleKey.hashCode()
    result = 31 * result + (faceDetectionConfig?.hashCode() ?: 0)
    return result
  }

  /**
   * Returns false at the first differing value, and it compares the same six values that feed
   * hashCode, so equal instances hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GalleryLibFragmentArgs) return false

    if (selectionType != other.selectionType) return false
    if (pageCount != other.pageCount) return false
    if (requireCamera != other.requireCamera) return false
    if (resultObserveKey != other.resultObserveKey) return false
    if (resultBundleKey != other.resultBundleKey) return false
    if (faceDetectionConfig != other.faceDetectionConfig) return false

    return true
  }

  override fun toString(): String {
    return "GalleryLibFragmentArgs(KEYGALLERYSELECTIONTYPE=$selectionType, KEYGALLERYPAGECOUNT=$pageCount, KEYGALLERYREQUIRECAMERA=$requireCamera, FRAGMENTRESULTOBSERVEKEY=$resultObserveKey, FRAGMENTRESULTBUNDLEKEY=$resultBundleKey, KEYGALLERYFACEDETECTIONCONFIG=$faceDetectionConfig)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GalleryLibFragmentArgs {
      // Without this class loader the Parcelable or Serializable values below could fail to
      // unmarshal into the app's own classes.
      bundle.setClassLoader(GalleryLibFragmentArgs::class.java.getClassLoader())
      val __selectionType : GallerySelectionType?
      if (bundle.containsKey("KEY_GALLERY_SELECTION_TYPE")) {
        // The check is made on the declared class, not the stored value, so it passes or fails the
        // same way for every bundle; a value of another type fails at the cast instead.
        if (Parcelable::class.java.isAssignableFrom(GallerySelectionType::class.java) ||
            Serializable::class.java.isAssignableFrom(GallerySelectionType::class.java)) {
          __selectionType = bundle.get("KEY_GALLERY_SELECTION_TYPE") as GallerySelectionType?
        } else {
          throw UnsupportedOperationException(GallerySelectionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__selectionType == null) {
          throw IllegalArgumentException("Argument \"KEY_GALLERY_SELECTION_TYPE\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"KEY_GALLERY_SELECTION_TYPE\" is missing and does not have an android:defaultValue")
      }
      val __pageCount : Int
      if (bundle.containsKey("KEY_GALLERY_PAGE_COUNT")) {
        // containsKey comes first because getInt returns 0 for an absent key instead of failing.
        __pageCount = bundle.getInt("KEY_GALLERY_PAGE_COUNT")
      } else {
        throw IllegalArgumentException("Required argument \"KEY_GALLERY_PAGE_COUNT\" is missing and does not have an android:defaultValue")
      }
      val __requireCamera : Boolean
      if (bundle.containsKey("KEY_GALLERY_REQUIRE_CAMERA")) {
        // As with the page count, a missing key would otherwise read as false.
        __requireCamera = bundle.getBoolean("KEY_GALLERY_REQUIRE_CAMERA")
      } else {
        throw IllegalArgumentException("Required argument \"KEY_GALLERY_REQUIRE_CAMERA\" is missing and does not have an android:defaultValue")
      }
      val __resultObserveKey : String?
      if (bundle.containsKey("FRAGMENT_RESULT_OBSERVE_KEY")) {
        // A key stored with a null value still passes containsKey, so null is rejected separately.
        __resultObserveKey = bundle.getString("FRAGMENT_RESULT_OBSERVE_KEY")
        if (__resultObserveKey == null) {
          throw IllegalArgumentException("Argument \"FRAGMENT_RESULT_OBSERVE_KEY\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"FRAGMENT_RESULT_OBSERVE_KEY\" is missing and does not have an android:defaultValue")
      }
      val __resultBundleKey : String?
      if (bundle.containsKey("FRAGMENT_RESULT_BUNDLE_KEY")) {
        __resultBundleKey = bundle.getString("FRAGMENT_RESULT_BUNDLE_KEY")
        if (__resultBundleKey == null) {
          throw IllegalArgumentException("Argument \"FRAGMENT_RESULT_BUNDLE_KEY\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"FRAGMENT_RESULT_BUNDLE_KEY\" is missing and does not have an android:defaultValue")
      }
      val __faceDetectionConfig : FaceDetectionConfig?
      if (bundle.containsKey("KEY_GALLERY_FACE_DETECTION_CONFIG")) {
        // Unlike the selection type, a null config is accepted here and passed on as is.
        if (Parcelable::class.java.isAssignableFrom(FaceDetectionConfig::class.java) ||
            Serializable::class.java.isAssignableFrom(FaceDetectionConfig::class.java)) {
          __faceDetectionConfig =
              bundle.get("KEY_GALLERY_FACE_DETECTION_CONFIG") as FaceDetectionConfig?
        } else {
          throw UnsupportedOperationException(FaceDetectionConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"KEY_GALLERY_FACE_DETECTION_CONFIG\" is missing and does not have an android:defaultValue")
      }
      // Arguments follow the constructor's order: selection type, page count, camera flag, observe
      // key, bundle key, then config.
      return GalleryLibFragmentArgs(__selectionType, __pageCount, __requireCamera, __resultObserveKey,
          __resultBundleKey, __faceDetectionConfig)
    }
  }
}
