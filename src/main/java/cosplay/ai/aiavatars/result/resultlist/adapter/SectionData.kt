/*
 * Section header row model holding an id and a category. Both strings go into the parcel as id
 * then category. createFromParcel reads them back in that same order, matching the constructor's
 * positional arguments.
 */
package cosplay.ai.aiavatars.result.resultlist.adapter

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class SectionData(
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

    companion object CREATOR : Parcelable.Creator<SectionData> {
        override fun createFromParcel(parcel: Parcel): SectionData {
            return SectionData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SectionData?> {
            return arrayOfNulls(size)
        }
    }
}
