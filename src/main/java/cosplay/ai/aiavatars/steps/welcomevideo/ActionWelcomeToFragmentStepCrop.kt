/*
 * Describes one navigation action from the welcome screen to the crop step. The action id comes
 * from NavActionIds, and a new Bundle is built on each read of arguments. That Bundle holds the
 * request key and the selected picture under the fixed keys requestKey and selectedPicture.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cosplay.ai.aiavatars.steps.crop.model.StepCropFragmentData
import app.resources5.NavActionIds
import java.io.Serializable

data class ActionWelcomeToFragmentStepCrop(
    val requestKey: String = "BUNDLE_STEP_FACE_CROP",
    val selectedPicture: StepCropFragmentData
) : NavDirections {
    override val actionId: Int = NavActionIds.action_welcome_to_fragment_step_crop

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("requestKey", requestKey)

            // The test checks the declared class, not the value, so the same branch runs every
            // time for this type. If StepCropFragmentData is neither Parcelable nor Serializable,
            // reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(StepCropFragmentData::class.java)) {
                putParcelable("selectedPicture", selectedPicture as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StepCropFragmentData::class.java)) {
                putSerializable("selectedPicture", selectedPicture as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${StepCropFragmentData::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

}
