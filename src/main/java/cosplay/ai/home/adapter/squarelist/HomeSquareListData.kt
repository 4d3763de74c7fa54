/*
 * Holds one titled section of the home square list: two nullable lists of adapter items plus a
 * mutable selected index. It writes itself to a Parcel and reads itself back. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in one fixed order: id, lastSelectedIndex, list,
 * items, title, type, category. copyWith builds a new instance that keeps every scalar field of an
 * existing one and swaps in new lists.
 */
package cosplay.ai.home.adapter.squarelist

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class HomeSquareListData(
    override val id: String?,
    var lastSelectedIndex: Int,
    val list: List<BaseAdapterData?>?,
    val items: List<BaseAdapterData?>?,
    val title: String?,
    val type: String?,
    val category: String?,
) : BaseAdapterData, Parcelable {

    /**
     * Starts lastSelectedIndex at 0, so callers that build a section from fresh lists need not
     * supply one.
     */
    constructor(
        id: String?,
        list: ArrayList<BaseAdapterData?>?,
        items: ArrayList<BaseAdapterData?>?,
        title: String?,
        type: String?,
        category: String?,
    ) : this(id, 0, list, items, title, type, category)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(lastSelectedIndex)
        // Each nullable list is written as a presence flag, then its size and elements.
        list?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            // Every non-null element must implement Parcelable, or the cast throws
            // ClassCastException; a null element is written as null by writeParcelable and comes
            // back as a null entry.
            list.forEach { parcel.writeParcelable(it as Parcelable?, flags) }
        } ?: parcel.writeInt(0)
        items?.let { items ->
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach { parcel.writeParcelable(it as Parcelable?, flags) }
        } ?: parcel.writeInt(0)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(category)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeSquareListData> {
        override fun createFromParcel(parcel: Parcel): HomeSquareListData {
            val id = parcel.readString()
            val lastSelectedIndex = parcel.readInt()
            val list =
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // Elements are rebuilt with this class's class loader and cast back to
                    // BaseAdapterData, so each stored element's class must be reachable from that
                    // loader.
                    ArrayList<BaseAdapterData?>(size).apply {
                        repeat(size) {
                            add(
                                parcel.readParcelable<Parcelable>(
                                    HomeSquareListData::class.java.classLoader
                                ) as BaseAdapterData?
                            )
                        }
                    }
                } else {
                    null
                }
            val items =
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<BaseAdapterData?>(size).apply {
                        repeat(size) {
                            add(
                                parcel.readParcelable<Parcelable>(
                                    HomeSquareListData::class.java.classLoader
                                ) as BaseAdapterData?
                            )
                        }
                    }
                } else {
                    null
                }
            val title = parcel.readString()
            val type = parcel.readString()
            val category = parcel.readString()
            return HomeSquareListData(
                id, lastSelectedIndex, list, items, title, type, category
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<HomeSquareListData>(size)

        /**
         * Keeps id, lastSelectedIndex, title, type and category from data and replaces only list
         * and items; data itself is left unchanged.
         */
        @JvmStatic
        fun copyWith(
            data: HomeSquareListData, list: ArrayList<BaseAdapterData?>?,
            items: List<BaseAdapterData?>?
        ): HomeSquareListData {
            return HomeSquareListData(
                data.id, data.lastSelectedIndex, list, items,
                data.title, data.type, data.category
            )
        }
    }
}
