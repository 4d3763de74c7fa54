/*
 * Parcelable holder for the selected picture, an optional collection and an optional route, so
 * paywall step state can be written to a Parcel.
 */
package cosplay.ai.aiavatars.steps.welcomevideo.model

import android.os.Parcelable

import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection
import cosplay.ai.common.data.SelectedPicture

import kotlinx.parcelize.Parcelize

@Parcelize
data class WelcomeVideoPaywallKeepStateData(
    val image: SelectedPicture,
    val collection: GalbeRioCollection?,
    val route: String?
) : Parcelable
