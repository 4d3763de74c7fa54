/*
 * Holds one grid item's display fields and makes them Parcelable by hand. writeToParcel and
 * CREATOR.createFromParcel must use the same order: deeplink, sample, name, baseUrl. If that order
 * changes, values are read into the wrong fields.
 */
package cosplay.ai.uimodule.bottomsheetgrid.data

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.common.data.Deeplink

data class BottomSheetGridItemUIData(
    var deeplink: Deeplink?,
    var sample: String?,
    var name: String?,
    var baseUrl: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(deeplink, flags)
        parcel.writeString(sample)
        parcel.writeString(name)
        parcel.writeString(baseUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomSheetGridItemUIData> {
        override fun createFromParcel(parcel: Parcel): BottomSheetGridItemUIData {
            return BottomSheetGridItemUIData(
                parcel.readParcelable(BottomSheetGridItemUIData::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BottomSheetGridItemUIData?> {
            return arrayOfNulls(size)
        }
    }
}
