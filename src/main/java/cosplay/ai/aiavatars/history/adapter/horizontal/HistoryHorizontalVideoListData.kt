/*
 * Holds a row's id and an optional list of adapter items, and copies them into a Parcel and back.
 * writeToParcel writes the id and then a presence flag for the list. The private Parcel
 * constructor that CREATOR calls reads the same values in the same order, so the two must be
 * changed together.
 */
package cosplay.ai.aiavatars.history.adapter.horizontal

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class HistoryHorizontalVideoListData(
    override val id: String?,
    val horizontalList: ArrayList<BaseAdapterData>?
):BaseAdapterData,Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            // Presence flag, then size and items
            if (horizontalList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // For a list of three items this writes 1, then 3, then the three items; a null
                // list writes only 0, which the reader turns back into null.
                writeInt(horizontalList.size)
                for (item in horizontalList) {
                    writeParcelable(item, flags)
                }
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HistoryHorizontalVideoListData> = object : Parcelable.Creator<HistoryHorizontalVideoListData> {
            override fun createFromParcel(source: Parcel): HistoryHorizontalVideoListData = HistoryHorizontalVideoListData(source)
            override fun newArray(size: Int): Array<HistoryHorizontalVideoListData?> = arrayOfNulls(size)
        }
    }

    private constructor(source: Parcel) : this(
        source.readString(),
        if (source.readInt() == 0) null else {
            val size = source.readInt()
            ArrayList<BaseAdapterData>(size).apply {
                repeat(size) {
                    // Each item is read with this class's loader and must come back non-null,
                    // because !! throws on a null item.
                    add(source.readParcelable<BaseAdapterData>(HistoryHorizontalVideoListData::class.java.classLoader)!!)
                }
            }
        }
    )
}
