/*
 * Describes the navigation action from the welcome screen to the upload flow, carrying an upload
 * argument, a correlation id and an animation result entity, each of which may be null. Each read
 * of arguments builds a new Bundle in a fixed order: uploadArg, then correlationId, then
 * animatedDiffEntity. Every key is written even when its value is null. Each of the two object
 * values picks Parcelable or Serializable storage by its declared class.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import app.resources5.NavActionIds
import java.io.Serializable

/**
 * Only uploadArg has no default, and it may still be null. For example,
 * ActionWelcomeToUploadNav(arg) gives a Bundle whose correlationId and animatedDiffEntity keys
 * both hold null.
 */
data class ActionWelcomeToUploadNav(
    val uploadArg: UploadBaseArg?,
    val correlationId: String? = null,
    val animatedDiffEntity: AnimateDiffResultEntity? = null,
) : NavDirections {

    override val actionId: Int = NavActionIds.action_welcome_to_upload_nav

    override val arguments: Bundle
        get() {
            val bundle = Bundle()

            if (Parcelable::class.java.isAssignableFrom(UploadBaseArg::class.java)) {
                bundle.putParcelable(
                    "uploadArg",
                    uploadArg as Parcelable?
                )
            } else if (Serializable::class.java.isAssignableFrom(UploadBaseArg::class.java)) {
                bundle.putSerializable(
                    "uploadArg",
                    uploadArg as Serializable?
                )
            } else {
                throw UnsupportedOperationException(
                    "${UploadBaseArg::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putString(
                "correlationId",
                correlationId
            )
            if (Parcelable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java)) {
                bundle.putParcelable(
                    "animatedDiffEntity",
                    animatedDiffEntity as Parcelable?
                )
            } else if (Serializable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java)) {
                bundle.putSerializable(
                    "animatedDiffEntity",
                    animatedDiffEntity as Serializable?
                )
            } else {
                // If UploadBaseArg passes its test but AnimateDiffResultEntity has neither
                // interface, this throws after the earlier keys are written. The half-filled
                // Bundle is then dropped.
                throw UnsupportedOperationException(
                    "${AnimateDiffResultEntity::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }

            return bundle
        }
}
