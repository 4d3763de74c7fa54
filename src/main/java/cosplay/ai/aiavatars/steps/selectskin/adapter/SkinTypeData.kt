/*
 * A parcelable list item for one skin-type option, holding its id, a resource id and a selection
 * flag.
 */
package cosplay.ai.aiavatars.steps.selectskin.adapter

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class SkinTypeData(
        override val id: String?,
        val resourceId: Int,
        var isSelected: Boolean
) : BaseAdapterData, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(resourceId)
        // isSelected is written as 1 or 0, and any nonzero value reads back as true.
        // createFromParcel reads id, resourceId and the flag in this exact order, so writing and
        // reading must change together.
        out.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SkinTypeData> = SkinTypeDataCreator()

        class SkinTypeDataCreator: Parcelable.Creator<SkinTypeData> {
            override fun createFromParcel(parcel: Parcel): SkinTypeData {
                return SkinTypeData(parcel.readString(), parcel.readInt(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SkinTypeData?> {
                // Returns an array of nulls with the given size; the platform fills it when
                // unparcelling arrays.
                return arrayOfNulls(size)
            }
        }
    }
}
