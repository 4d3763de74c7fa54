/*
 * Pairs a row id with its share type so the adapter can list it and Android can parcel it.
 * writeToParcel writes the id and then the type, and createFromParcel reads them back in that same
 * order.
 */
package cosplay.ai.uimodule.bottomsheetshare.data

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class BottomSheetShareItemData(
    override val id: String?,
    val bottomSheetShareType: BottomSheetShareType
) : BaseAdapterData, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(id)
        writeParcelable(bottomSheetShareType, flags)
    }

    companion object CREATOR : Parcelable.Creator<BottomSheetShareItemData> {
        override fun createFromParcel(parcel: Parcel) = BottomSheetShareItemData(
            id = parcel.readString(),
            bottomSheetShareType = parcel.readParcelable(BottomSheetShareItemData::class.java.classLoader)!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<BottomSheetShareItemData>(size)
    }
}
