/*
 * Describes the navigation from gender selection to step two, and builds its argument Bundle on
 * every read of arguments. Callers use the public five-argument constructor. The private
 * constructor also carries a skin type and an animation entity, and the getter writes both under
 * their own keys even when they are null.
 */
package cosplay.ai.aiavatars.steps.selectgender

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources5.NavActionIds
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import java.io.Serializable

data class ActionSelectgenderToStepTwo private constructor(
    val skinType: String?,
    val genderType: String?,
    val path: String,
    val collection: String?,
    val usageState: String?,
    val animatedDiffEntity: AnimateDiffResultEntity?,
    val flowType: String?
) : NavDirections {
    // Skin type and entity are never passed from this screen and stay null
    constructor(
        genderType: String?,
        path: String,
        collection: String?,
        usageState: String?,
        flowType: String?
    ) : this(null, genderType, path, collection, usageState, null, flowType)

    override val actionId: Int = NavActionIds.action_selectgender_to_step_two

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putString("skinType", skinType)
                putString("genderType", genderType)
                putString("path", path)
                putString("collection", collection)
                putString("usage_state", usageState)
                // The Bundle method is chosen by checking the entity class rather than the value,
                // so the same branch runs on every call and a null entity is still stored under
                // its key.
                if (Parcelable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java)) {
                    putParcelable("animatedDiffEntity", animatedDiffEntity as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AnimateDiffResultEntity::class.java)) {
                    putSerializable("animatedDiffEntity", animatedDiffEntity as Serializable?)
                } else {
                    // Reading arguments throws here if the entity class is neither Parcelable nor
                    // Serializable.
                    throw UnsupportedOperationException(AnimateDiffResultEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("flowType", flowType)
            }
        }
}
