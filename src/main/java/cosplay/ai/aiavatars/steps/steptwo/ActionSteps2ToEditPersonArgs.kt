/*
 * Packs an upload argument, an optional usage state and an optional existing product into
 * navigation directions for the edit-person destination. Each read of arguments builds a new
 * Bundle with three entries. Every field is written even when it is null, so all three keys are
 * always present in the Bundle.
 */
package cosplay.ai.aiavatars.steps.steptwo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources5.NavActionIds
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.steps.common.model.ExistingConsumableFlow
import java.io.Serializable

data class ActionSteps2ToEditPersonArgs(
    val uploadArg: UploadBaseArg,
    val usageState: String?,
    val existingProduct: ExistingConsumableFlow?
) : NavDirections {
    override val actionId: Int = NavActionIds.action_steps2_to_edit_person

    @Suppress("NestedBlockDepth")
    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is tried first, so a class that implements both interfaces is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(UploadBaseArg::class.java)) {
                putParcelable("uploadArg", this@ActionSteps2ToEditPersonArgs.uploadArg as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UploadBaseArg::class.java)) {
                putSerializable("uploadArg", this@ActionSteps2ToEditPersonArgs.uploadArg as Serializable)
            } else {
                throw UnsupportedOperationException(
                    UploadBaseArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Stored under the key usage_state rather than under the property name. A null state
            // is written as a null entry.
            putString("usage_state", this@ActionSteps2ToEditPersonArgs.usageState)
            if (Parcelable::class.java.isAssignableFrom(ExistingConsumableFlow::class.java)) {
                // The nullable cast lets a null product pass into the Bundle. The non-null cast on
                // uploadArg above matches its non-null property.
                putParcelable("existingProduct", this@ActionSteps2ToEditPersonArgs.existingProduct as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ExistingConsumableFlow::class.java)) {
                putSerializable("existingProduct", this@ActionSteps2ToEditPersonArgs.existingProduct as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    ExistingConsumableFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

    override fun toString(): String =
        "ActionSteps2ToEditPerson(uploadArg=$uploadArg, usageState=$usageState, existingProduct=$existingProduct)"
}
