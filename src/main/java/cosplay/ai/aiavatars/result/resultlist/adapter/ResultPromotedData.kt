/*
 * Row model grouping an optional section header, a list of items and an optional promotion. Its
 * parcel holds, in order: the id, a presence flag and then the section, an item count and then the
 * items, and finally the promotion. createFromParcel must read them back in exactly that order.
 */
package cosplay.ai.aiavatars.result.resultlist.adapter

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioPromotion
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class ResultPromotedData(
    override val id: String?,
    val lastSection: SectionDataWithoutSpace?,
    val lastItemData: ArrayList<ItemData>,
    val galbeRioPromotion: GalbeRioPromotion?
) : BaseAdapterData, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A null section is written as the marker 0. Otherwise the marker 1 is followed by the
        // section's two strings, because calling its writer needs a non-null object.
        if (lastSection == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            lastSection.writeToParcel(parcel, flags)
        }
        // The count goes first so the reader knows how many records to read; for example, two
        // items write 2 followed by two six-value ItemData records.
        parcel.writeInt(lastItemData.size)
        lastItemData.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(galbeRioPromotion, flags)
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResultPromotedData> {
        override fun createFromParcel(parcel: Parcel): ResultPromotedData {
            return ResultPromotedData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else SectionDataWithoutSpace.CREATOR.createFromParcel(parcel),
                ArrayList<ItemData>().apply { repeat(parcel.readInt()) { add(ItemData.CREATOR.createFromParcel(parcel)) } },
                parcel.readParcelable(ResultPromotedData::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<ResultPromotedData?> {
            return arrayOfNulls(size)
        }
    }
}
