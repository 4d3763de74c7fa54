/*
 * Describes the navigation action to the upload flow; only uploadArg comes from the caller, while
 * correlationId and animatedDiffEntity are always null here. arguments writes all three into a new
 * Bundle under their property names, so the destination receives null for the two fixed values.
 * equals, hashCode and toString cover all three.
 */
package cosplay.ai.aiavatars.steps.selectprop

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import java.io.Serializable
import resources.R

class ActionEditPersonToUploadNav(
    val uploadArg: UploadBaseArg?
) : NavDirections {
    /**
     * Initialised to null and declared val, so every instance sends a null correlationId.
     */
    val correlationId: String? = null

    val animatedDiffEntity: AnimateDiffResultEntity? = null

    override val actionId: Int
        get() = R.id.action_edit_person_to_upload_nav

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(UploadBaseArg::class.java)) {
                // uploadArg may be null; the nullable cast lets a null reach the bundle as a null
                // entry.
                result.putParcelable("uploadArg", this.uploadArg as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UploadBaseArg::class.java)) {
                result.putSerializable("uploadArg", this.uploadArg as Serializable?)
            } else {
                throw UnsupportedOperationException(UploadBaseArg::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("correlationId", this.correlationId)
            if (Parcelable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java)) {
                // Same declared-class test as for uploadArg; the value written is always null.
                result.putParcelable("animatedDiffEntity", this.animatedDiffEntity as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java))
                {
                result.putSerializable("animatedDiffEntity", this.animatedDiffEntity as Serializable?)
            } else {
                throw UnsupportedOperationException(AnimateDiffResultEntity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionEditPersonToUploadNav) return false
        if (this.uploadArg != other.uploadArg) return false
        if (this.correlationId != other.correlationId) return false
        if (this.animatedDiffEntity != other.animatedDiffEntity) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode on a nullable value returns 0 for null, so each null field adds 0. With both
        // fixed fields null the result is 961 times the uploadArg hash, or 0 when uploadArg is
        // null.
        var result = this.uploadArg.hashCode()
        result = 31 * result + this.correlationId.hashCode()
        result = 31 * result + this.animatedDiffEntity.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionEditPersonToUploadNav(uploadArg=${this.uploadArg}, " +
                    "correlationId=${this.correlationId}, " +
                    "animatedDiffEntity=${this.animatedDiffEntity})"
}
