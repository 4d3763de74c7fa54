/*
 * Holds a carousel row: a nullable list of HomeCarouselData items, an id, and a mutable index of
 * the last selected item. writeToParcel writes the id, then a null marker, then the size and each
 * item inline, then the index. createFromParcel reads the same sequence and rebuilds items through
 * HomeCarouselData.CREATOR directly.
 */
package cosplay.ai.home.adapter.carousel

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class HomeListCarouselData(
    var lastSelectedIndex: Int,
    val list: List<HomeCarouselData>?,
    override val id: String?
) : BaseAdapterData, Parcelable {

    // Hashing and printing follow the parcel order, not the constructor order.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = result * 31 + (list?.hashCode() ?: 0)
        result = result * 31 + lastSelectedIndex.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeListCarouselData(id=$id, list=$list, lastSelectedIndex=$lastSelectedIndex)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The marker is 0 for a null list, or 1 followed by the size; for example, two items write
        // 1, 2, both items' fields, then the index.
        if (list == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(list.size)
            for (item in list) {
                // Items are written without a class name, so they must be read with
                // HomeCarouselData.CREATOR, not readParcelable.
                item.writeToParcel(out, flags)
            }
        }
        out.writeInt(lastSelectedIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeListCarouselData> {
        override fun createFromParcel(parcel: Parcel): HomeListCarouselData {
            val id = parcel.readString()
            val list: ArrayList<HomeCarouselData>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                // The size is read only after a marker of 1, and the list is allocated to exactly
                // that capacity.
                val size = parcel.readInt()
                list = ArrayList(size)
                repeat(size) {
                    list.add(HomeCarouselData.CREATOR.createFromParcel(parcel))
                }
            }
            // The index is read last, after every item's fields have been consumed.
            val lastSelectedIndex = parcel.readInt()
            // Positional arguments follow the constructor order, which differs from the read
            // order.
            return HomeListCarouselData(lastSelectedIndex, list, id)
        }

        override fun newArray(size: Int): Array<HomeListCarouselData?> {
            return arrayOfNulls(size)
        }
    }
}
