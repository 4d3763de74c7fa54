/*
 * Holds the data for one result image row: id, category, size string, image URL, position and a
 * background flag. It flattens these into an Android Parcel so the row can be passed between
 * components. writeToParcel and createFromParcel must keep the same field order, because the
 * parcel holds values only, with no field names.
 */
package cosplay.ai.aiavatars.result.resultlist.adapter

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class ItemData(
    override val id: String?,
    val category: String?,
    val dimens: String?,
    val url: String?,
    val index: Int,
    val isBackGroundExist: Boolean
) : Parcelable, BaseAdapterData {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(category)
        parcel.writeString(dimens)
        parcel.writeString(url)
        parcel.writeInt(index)
        // The Boolean is stored as an Int, 1 for true and 0 for false, and the reader below treats
        // any nonzero value as true.
        parcel.writeInt(if (isBackGroundExist) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemData> {
        override fun createFromParcel(parcel: Parcel): ItemData {
            return ItemData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ItemData?> {
            return arrayOfNulls(size)
        }
    }
}
