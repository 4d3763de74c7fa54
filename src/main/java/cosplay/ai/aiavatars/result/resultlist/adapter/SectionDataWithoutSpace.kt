/*
 * Row model with the same two nullable strings and the same parcel layout as SectionData, but as a
 * separate type. An adapter that matches rows by data class can therefore tell the two apart.
 * ResultPromotedData also writes this type inline into its own parcel through this writer.
 */
package cosplay.ai.aiavatars.result.resultlist.adapter

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class SectionDataWithoutSpace(
    override val id: String?,
    val category: String?
) : Parcelable, BaseAdapterData {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(category)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SectionDataWithoutSpace> {
        override fun createFromParcel(parcel: Parcel): SectionDataWithoutSpace {
            return SectionDataWithoutSpace(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SectionDataWithoutSpace?> {
            return arrayOfNulls(size)
        }
    }
}
