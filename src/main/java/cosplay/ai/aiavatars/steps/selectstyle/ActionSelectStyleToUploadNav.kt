/*
 * Builds the navigation action that moves from style selection to upload, carrying an
 * AnimateDiffResultEntity plus uploadArg and correlationId in a Bundle under fixed string keys.
 * The arguments getter chooses putParcelable or putSerializable for each object by checking its
 * declared class's interfaces at runtime. equals, hashCode and toString all cover the same three
 * fields, so two actions with equal fields compare as equal.
 */
package cosplay.ai.aiavatars.steps.selectstyle

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources5.NavActionIds
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import java.io.Serializable

class ActionSelectStyleToUploadNav(
    val animatedDiffEntity: AnimateDiffResultEntity?
) : NavDirections {
    val uploadArg: UploadBaseArg? = null

    val correlationId: String? = null

    override val actionId: Int = NavActionIds.action_select_style_to_upload_nav

    /**
     * The casts are allowed to compile because only the branch that matches the class's actual
     * interface runs. Parcelable is tested first, so a class implementing both interfaces is
     * stored with putParcelable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(UploadBaseArg::class.java)) {
                result.putParcelable("uploadArg", this.uploadArg as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UploadBaseArg::class.java)) {
                result.putSerializable("uploadArg", this.uploadArg as Serializable?)
            } else {
                // Thrown when the type has neither interface, so reading arguments fails instead
                // of silently dropping the value.
                throw UnsupportedOperationException(UploadBaseArg::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The receiving side must read the same keys; renaming "uploadArg", "correlationId" or
            // "animatedDiffEntity" here breaks lookup there.
            result.putString("correlationId", this.correlationId)
            if (Parcelable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java)) {
                result.putParcelable("animatedDiffEntity",
                    this.animatedDiffEntity as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java)) {
                result.putSerializable("animatedDiffEntity",
                    this.animatedDiffEntity as Serializable?)
            } else {
                throw UnsupportedOperationException(AnimateDiffResultEntity::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Each field uses Kotlin's null-aware inequality, so two null values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionSelectStyleToUploadNav) {
            return false
        }
        if (this.uploadArg != other.uploadArg) {
            return false
        }
        if (this.correlationId != other.correlationId) {
            return false
        }
        if (this.animatedDiffEntity != other.animatedDiffEntity) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 and each step multiplies by 31; with all three fields null the
        // result is 0.
        var result = uploadArg?.hashCode() ?: 0
        result = 31 * result + (correlationId?.hashCode() ?: 0)
        result = 31 * result + (animatedDiffEntity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionSelectStyleToUploadNav(uploadArg=$uploadArg, correlationId=$correlationId, animatedDiffEntity=$animatedDiffEntity)"
    }
}
