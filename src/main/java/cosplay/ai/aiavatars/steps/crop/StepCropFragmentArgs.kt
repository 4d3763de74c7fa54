/*
 * Holds the crop step's navigation arguments, a request key and the selected picture, and rebuilds
 * them from a Bundle. Both arguments are required. A missing key or a null value makes fromBundle
 * throw IllegalArgumentException, so it never returns partial arguments.
 */
package cosplay.ai.aiavatars.steps.crop

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cosplay.ai.aiavatars.steps.crop.model.StepCropFragmentData
import java.io.Serializable

data class StepCropFragmentArgs(
    val requestKey: String,
    val selectedPicture: StepCropFragmentData,
) : NavArgs {
    val resultKey get() = requestKey
    val fragmentData get() = selectedPicture

    companion object {
        /**
         * The companion forwards to ArgsFactory, so callers can write
         * StepCropFragmentArgs.fromBundle(bundle).
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ArgsFactory.fromBundle(bundle)
    }

    object ArgsFactory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StepCropFragmentArgs {
            // The class loader is set before any read, so the bundle can rebuild the custom
            // StepCropFragmentData object it holds.
            bundle.classLoader = StepCropFragmentArgs::class.java.classLoader

            val requestKey = if (bundle.containsKey("requestKey")) {
                bundle.getString("requestKey") ?: throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
            }

            val selectedPicture = if (bundle.containsKey("selectedPicture")) {
                // The value is read only if StepCropFragmentData is Parcelable or Serializable;
                // otherwise UnsupportedOperationException is thrown even though the key exists.
                if (Parcelable::class.java.isAssignableFrom(StepCropFragmentData::class.java) || Serializable::class.java.isAssignableFrom(StepCropFragmentData::class.java)) {
                    // A key that is present but holds null still throws, because the property is
                    // non-null.
                    bundle.get("selectedPicture") as StepCropFragmentData? ?: throw IllegalArgumentException("Argument \"selectedPicture\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(StepCropFragmentData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedPicture\" is missing and does not have an android:defaultValue")
            }

            return StepCropFragmentArgs(requestKey, selectedPicture)
        }
    }

}
