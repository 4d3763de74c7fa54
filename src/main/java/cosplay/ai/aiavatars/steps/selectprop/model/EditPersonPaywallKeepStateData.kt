/*
 * Parcelable holder that carries grouped selected pictures, an optional collection, an optional
 * route string and a consumable flag through a Bundle or saved state.
 */
package cosplay.ai.aiavatars.steps.selectprop.model

import android.os.Parcelable
import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection
import cosplay.ai.common.data.SelectedPicture
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditPersonPaywallKeepStateData(
    val images: List<List<SelectedPicture>>?,
    val collection: GalbeRioCollection?,
    val route: String?,
    val consumable: Boolean
) : Parcelable
