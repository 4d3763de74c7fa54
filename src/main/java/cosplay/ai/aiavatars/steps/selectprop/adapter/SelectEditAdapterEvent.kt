/*
 * Events a person row can raise, each carrying that row's SelectEditPersonData. The sealed
 * Parcelable base lets a when cover every case and lets events travel in a Bundle.
 */
package cosplay.ai.aiavatars.steps.selectprop.adapter

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class SelectEditAdapterEvent: Parcelable {

    @Parcelize
    data class OpenGallery(
        val selectEditPersonData: SelectEditPersonData,
    ) : SelectEditAdapterEvent()

    @Parcelize
    data class SkinSelected(
        val selectEditPersonData: SelectEditPersonData,
    ) : SelectEditAdapterEvent()

    @Parcelize
    data class ItemExpanded(
        val selectEditPersonData: SelectEditPersonData,
    ) : SelectEditAdapterEvent()
}
