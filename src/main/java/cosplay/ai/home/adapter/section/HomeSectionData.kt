/*
 * Groups a home section's id, category, type, title and child adapter items, and parcels them. The
 * four strings are written first in a fixed order, then the optional items list. A 0 marks a null
 * list. Otherwise the reader expects a marker, then a size, then hands each entry to
 * ParcelableListHelper.readItem.
 */
package cosplay.ai.home.adapter.section

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import readhelpers.ParcelableListHelper
import writehelpers.ParcelableListWriter

data class HomeSectionData(
    override var id: String?,
    val category: String?,
    var type: String? = null,
    var title: String? = null,
    var items: List<BaseAdapterData>?
) : BaseAdapterData, Parcelable {

    class HomeSectionDataCreator : Parcelable.Creator<HomeSectionData> {
        override fun createFromParcel(parcel: Parcel): HomeSectionData {
            return HomeSectionData(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // This is reached only after a non-zero marker. The header that
                    // ParcelableListWriter writes must produce this marker-then-size layout.
                    val size = parcel.readInt()
                    val list = ArrayList<BaseAdapterData>(size)
                    var i = 0
                    // readItem returns the next index to fill, and the loop ends only when that
                    // index equals size. With size 0, no item is read.
                    while (i != size) {
                        i = ParcelableListHelper.readItem(HomeSectionData::class.java, parcel, list, i, 1)
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<HomeSectionData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeSectionData> = HomeSectionDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(category)
        out.writeString(type)
        out.writeString(title)
        val itemsValue = items
        // A null list writes a single 0. A non-null list, even an empty one, goes through
        // writeHeaderAndIterate.
        if (itemsValue == null) out.writeInt(0)
        else {
            val list = ParcelableListWriter.writeHeaderAndIterate(out, 1, itemsValue)
            while (list.hasNext()) {
                // Each item must implement Parcelable. Any other BaseAdapterData throws
                // ClassCastException here, after the earlier fields are already in the parcel.
                out.writeParcelable(list.next() as Parcelable, flags)
            }
        }
    }
}
