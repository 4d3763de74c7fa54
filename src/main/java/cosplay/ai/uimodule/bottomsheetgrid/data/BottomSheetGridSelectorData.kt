/*
 * Pairs an adapter id with a BottomSheetGridItemUIData and parcels both. The item data is written
 * inline through its own writeToParcel, not as a nested parcelable. So createFromParcel reads it
 * right after the id by calling that class's CREATOR directly.
 */
package cosplay.ai.uimodule.bottomsheetgrid.data

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class BottomSheetGridSelectorData(
    override val id: String?,
    val bottomSheetGridItemUIData: BottomSheetGridItemUIData,
) : BaseAdapterData, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Writing inline stores no type marker, so the reader must call exactly
        // BottomSheetGridItemUIData's creator at this point.
        bottomSheetGridItemUIData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomSheetGridSelectorData> {
        override fun createFromParcel(parcel: Parcel): BottomSheetGridSelectorData {
            return BottomSheetGridSelectorData(
                parcel.readString(),
                BottomSheetGridItemUIData.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<BottomSheetGridSelectorData?> {
            return arrayOfNulls(size)
        }
    }
}
