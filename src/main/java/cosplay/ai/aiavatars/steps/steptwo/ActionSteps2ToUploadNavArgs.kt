/*
 * Builds navigation directions for the upload destination from an optional upload argument and two
 * body properties that start as null. Reading arguments produces a new Bundle that holds all three
 * under their own keys. The overridden hashCode folds those body properties in alongside the
 * constructor value.
 */
package cosplay.ai.aiavatars.steps.steptwo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources5.NavActionIds
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import java.io.Serializable

data class ActionSteps2ToUploadNavArgs(
    val uploadArg: UploadBaseArg?
) : NavDirections {
    /**
     * Declared in the body, not in the constructor, so the generated equals, copy and component
     * functions leave it out. Because it is a val set to null, it stays null for every instance.
     */
    val correlationId: String? = null
    val animatedDiffEntity: AnimateDiffResultEntity? = null
    override val actionId: Int = NavActionIds.action_steps2_to_upload_nav

    @Suppress("NestedBlockDepth")
    override val arguments: Bundle
        get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(UploadBaseArg::class.java)) {
                putParcelable("uploadArg", this@ActionSteps2ToUploadNavArgs.uploadArg as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UploadBaseArg::class.java)) {
                putSerializable("uploadArg", this@ActionSteps2ToUploadNavArgs.uploadArg as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    UploadBaseArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A null string is stored as a null entry, so the key is still present in the Bundle.
            putString("correlationId", this@ActionSteps2ToUploadNavArgs.correlationId)
            if (Parcelable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java)) {
                putParcelable("animatedDiffEntity", this@ActionSteps2ToUploadNavArgs.animatedDiffEntity as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java)) {
                putSerializable("animatedDiffEntity", this@ActionSteps2ToUploadNavArgs.animatedDiffEntity as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    AnimateDiffResultEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

    // Hash covers the body properties as well as the constructor one
    override fun hashCode(): Int {
        // Starts from 0 for a null upload argument and multiplies by 31 at each step. With both
        // body properties null, an upload hash of 1 gives 1*31*31 = 961.
        var result = uploadArg?.hashCode() ?: 0
        result = result * 31 + (correlationId?.hashCode() ?: 0)
        return result * 31 + (animatedDiffEntity?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "ActionSteps2ToUploadNav(uploadArg=$uploadArg, correlationId=$correlationId, animatedDiffEntity=$animatedDiffEntity)"
}
