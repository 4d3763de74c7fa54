/*
 * Describes a home square-list row with a background image, icon, titles, two optional adapter
 * item lists and the index last selected in it, and parcels that state. The secondary constructor
 * starts lastSelectedIndex at 0. copyWithLists keeps every scalar field and swaps in new lists.
 * Parcelling writes id and index, then list, then items, then six strings, and the creator reads
 * them back in that same order.
 */
package cosplay.ai.home.adapter.squarelist

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import readhelpers.ParcelableListHelper
import writehelpers.ParcelableListWriter

data class HomeSquareListBackgroundData(
    override val id: String?,
    var lastSelectedIndex: Int,
    val list: List<BaseAdapterData>?,
    val items: List<BaseAdapterData>?,
    val title: String?,
    val subTitle: String?,
    val type: String?,
    val backgroundImage: String?,
    val icon: String?,
    val category: String?
) : BaseAdapterData, Parcelable {

    /**
     * For example, a row built through this constructor writes 0 as the second value in the
     * parcel.
     */
    constructor(
        id: String?, list: ArrayList<BaseAdapterData>?, items: ArrayList<BaseAdapterData>?,
        title: String?, subTitle: String?, type: String?, backgroundImage: String?,
        icon: String?, category: String?
    ) : this(id, 0, list, items, title, subTitle, type, backgroundImage, icon, category)

    class HomeSquareListBackgroundDataCreator : Parcelable.Creator<HomeSquareListBackgroundData> {
        override fun createFromParcel(parcel: Parcel): HomeSquareListBackgroundData {
            return HomeSquareListBackgroundData(
                parcel.readString(), parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<BaseAdapterData>(size)
                    var i = 0
                    while (i != size) {
                        // The loop exits only when readItem returns exactly size.
                        i = ParcelableListHelper.readItem(HomeSquareListBackgroundData::class.java, parcel, list, i, 1)
                    }
                    list
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<BaseAdapterData>(size)
                    var i = 0
                    while (i != size) {
                        i = ParcelableListHelper.readItem(HomeSquareListBackgroundData::class.java, parcel, list, i, 1)
                    }
                    list
                },
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HomeSquareListBackgroundData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeSquareListBackgroundData> = HomeSquareListBackgroundDataCreator()

        @JvmStatic
        fun copyWithLists(
            data: HomeSquareListBackgroundData,
            newList: ArrayList<BaseAdapterData>?,
            newItems: List<BaseAdapterData>?
        ): HomeSquareListBackgroundData {
            return HomeSquareListBackgroundData(
                data.id, data.lastSelectedIndex, newList, newItems,
                data.title, data.subTitle, data.type, data.backgroundImage,
                data.icon, data.category
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(lastSelectedIndex)
        val listValue = list
        // A null list writes a single 0. A non-null list, even an empty one, goes to
        // writeHeaderAndIterate, whose header must match the marker-and-size layout that
        // createFromParcel reads.
        if (listValue == null) out.writeInt(0)
        else {
            val iterator = ParcelableListWriter.writeHeaderAndIterate(out, 1, listValue)
            while (iterator.hasNext()) {
                // Every element must be Parcelable, or the cast throws ClassCastException.
                out.writeParcelable(iterator.next() as Parcelable, flags)
            }
        }
        val itemsValue = items
        if (itemsValue == null) out.writeInt(0)
        else {
            // Items are written after list, matching the reader, which decodes list before items.
            val iterator = ParcelableListWriter.writeHeaderAndIterate(out, 1, itemsValue)
            while (iterator.hasNext()) {
                out.writeParcelable(iterator.next() as Parcelable, flags)
            }
        }
        // createFromParcel reads these six strings back, in this order, into title, subTitle,
        // type, backgroundImage, icon and category.
        out.writeString(title)
        out.writeString(subTitle)
        out.writeString(type)
        out.writeString(backgroundImage)
        out.writeString(icon)
        out.writeString(category)
    }
}
