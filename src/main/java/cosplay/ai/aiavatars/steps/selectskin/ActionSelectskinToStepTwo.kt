/*
 * Describes the navigation from skin selection to step two: a fixed action ID plus an argument
 * Bundle built on demand. Callers use the public six-argument constructor. The primary constructor
 * is private and adds animatedDiffEntity.
 */
package cosplay.ai.aiavatars.steps.selectskin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import java.io.Serializable
import app.resources5.NavActionIds

data class ActionSelectskinToStepTwo private constructor(
    val skinType: String?,
    val genderType: String?,
    val path: String,
    val collection: String?,
    val usageState: String?,
    val animatedDiffEntity: AnimateDiffResultEntity?,
    val flowType: String?
) : NavDirections {
    /**
     * Passes null for animatedDiffEntity, so actions built here carry no entity.
     */
    constructor(
        skinType: String?,
        genderType: String?,
        path: String,
        collection: String?,
        usageState: String?,
        flowType: String?
    ) : this(skinType, genderType, path, collection, usageState, null, flowType)

    override val actionId = NavActionIds.action_selectskin_to_step_two
    /**
     * Builds a fresh Bundle on every access and writes all seven keys, including those whose
     * values are null.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("skinType", skinType)
            result.putString("genderType", genderType)
            result.putString("path", path)
            result.putString("collection", collection)
            // The key "usage_state" matches what SelectSkinTypeFragmentArgs reads.
            result.putString("usage_state", usageState)
            // The storage method is chosen by checking the entity's class at runtime: Parcelable
            // first, then Serializable. If it is neither, reading arguments throws
            // UnsupportedOperationException, even when the entity is null. A null entity is stored
            // under the key as null.
            if (Parcelable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java)) {
                result.putParcelable("animatedDiffEntity", animatedDiffEntity as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java)) {
                result.putSerializable("animatedDiffEntity", animatedDiffEntity as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    "${AnimateDiffResultEntity::class.java.name}" +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putString("flowType", flowType)
            return result
        }
}
