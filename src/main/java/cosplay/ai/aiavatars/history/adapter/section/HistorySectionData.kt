/*
 * Section header item that carries an id and an Int text resource, written to a Parcel as a string
 * and then an int.
 */
package cosplay.ai.aiavatars.history.adapter.section

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

internal data class HistorySectionData(
    override val id: String?,
    val textResource: Int,
) : BaseAdapterData , Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeInt(textResource)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HistorySectionData> = object : Parcelable.Creator<HistorySectionData> {
            override fun createFromParcel(source: Parcel): HistorySectionData = HistorySectionData(source)
            override fun newArray(size: Int): Array<HistorySectionData?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads in the order writeToParcel writes, id first and then textResource. Named arguments are
     * evaluated in the order written, so reordering them here would change what is read.
     */
    private constructor(source: Parcel) : this(
        id =source.readString(),
        textResource =source.readInt(),
    )
}
