/*
 * Stores a horizontal row's id, a remembered selection index, two optional lists of child adapter
 * items, and a title, type and category. As a data class it gets equals, hashCode and copy from
 * the primary constructor, and these include the mutable lastSelectedIndex. Each list is parceled
 * as a presence int, then its size, then each element through writeParcelable; the three strings
 * follow. CREATOR reads in that same sequence.
 */
package cosplay.ai.home.adapter.horizontal

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class HomeListHorizontalData(
    override val id: String?,
    var lastSelectedIndex: Int = 0,
    val list: List<BaseAdapterData>?,
    val items: List<BaseAdapterData>?,
    val title: String?,
    val type: String?,
    val category: String?
) : BaseAdapterData, Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeListHorizontalData> {
            override fun createFromParcel(parcel: Parcel): HomeListHorizontalData {
                val id = parcel.readString()
                val lastSelectedIndex = parcel.readInt()
                // A list of two elements with items null appears as 1, 2, two parcelables, then 0;
                // this branch reads the first part and stops after exactly size elements.
                val list: ArrayList<BaseAdapterData>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val result = ArrayList<BaseAdapterData>(size)
                    repeat(size) {
                        // Each element is read as a Parcelable and cast to BaseAdapterData, so
                        // every stored element must be of a class that implements both.
                        result.add(parcel.readParcelable<Parcelable>(HomeListHorizontalData::class.java.classLoader) as BaseAdapterData)
                    }
                    result
                }
                val items: ArrayList<BaseAdapterData>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val result = ArrayList<BaseAdapterData>(size)
                    repeat(size) {
                        result.add(parcel.readParcelable<Parcelable>(HomeListHorizontalData::class.java.classLoader) as BaseAdapterData)
                    }
                    result
                }
                // title, type and category are read last and by position, matching the last three
                // writeString calls.
                return HomeListHorizontalData(
                    id,
                    lastSelectedIndex,
                    list,
                    items,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<HomeListHorizontalData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeInt(this.lastSelectedIndex)
        val list = this.list
        if (list == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(list.size)
            for (item in list) {
                // The cast throws ClassCastException if an element does not implement Parcelable,
                // so both lists may hold only parcelable adapter items.
                out.writeParcelable(item as Parcelable, flags)
            }
        }
        val items = this.items
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items.size)
            for (item in items) {
                out.writeParcelable(item as Parcelable, flags)
            }
        }
        out.writeString(this.title)
        out.writeString(this.type)
        out.writeString(this.category)
    }
}
