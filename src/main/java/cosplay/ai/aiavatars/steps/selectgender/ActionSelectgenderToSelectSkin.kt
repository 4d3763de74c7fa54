/*
 * Describes the navigation from gender selection to skin selection, and packs the five chosen
 * values into a new Bundle each time arguments is read.
 */
package cosplay.ai.aiavatars.steps.selectgender

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources5.NavActionIds

data class ActionSelectgenderToSelectSkin(
    val genderType: String?,
    val path: String,
    val collection: String?,
    val usageState: String?,
    val flowType: String?
) : NavDirections {
    override val actionId: Int = NavActionIds.action_selectgender_to_select_skin

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putString("genderType", genderType)
                putString("path", path)
                putString("collection", collection)
                // The key is snake_case, unlike the property name, so the receiving screen must
                // read usage_state.
                putString("usage_state", usageState)
                putString("flowType", flowType)
            }
        }
}
