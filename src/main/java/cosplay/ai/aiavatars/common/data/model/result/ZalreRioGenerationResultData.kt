/*
 * Moves a generation result through an Android Parcel: an optional list of video items, each
 * holding an id, dimensions and a URL. The outer writeToParcel writes a flag and a count, then
 * lets each item write its three strings inline. The outer CREATOR reads the flag and count back
 * and calls the item CREATOR that many times, so both sides must keep the same field order.
 */
package cosplay.ai.aiavatars.common.data.model.result

import android.os.Parcel
import android.os.Parcelable

data class ZalreRioGenerationResultData(
    val content: List<ZalreRioContentItem>?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        val buffer = content
        if (buffer == null) writeInt(0) else {
            // presence marker, then the item count and the items
            writeInt(1)
            writeInt(buffer.size)
            // A null list writes 0 while an empty list writes 1,0, so the two stay distinct after
            // reading.
            buffer.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    data class ZalreRioContentItem(
        val video_id: String?,
        val dimensions: String?,
        val video_url: String?
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(video_id)
            writeString(dimensions)
            writeString(video_url)
        }

        companion object CREATOR : Parcelable.Creator<ZalreRioContentItem> {
            override fun createFromParcel(parcel: Parcel): ZalreRioContentItem = with(parcel) {
                ZalreRioContentItem(
                    readString() ,
                    readString() ,
                    readString()
                )
            }

            override fun newArray(size: Int): Array<ZalreRioContentItem?> = arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<ZalreRioGenerationResultData> {
        override fun createFromParcel(parcel: Parcel): ZalreRioGenerationResultData = with(parcel) {
            // The list is sized from the count read back, then filled by that many item reads.
            ZalreRioGenerationResultData(
                if (readInt() == 0) null else readInt().let { size -> ArrayList<ZalreRioContentItem>(size).apply { repeat(size) { add(ZalreRioContentItem.CREATOR.createFromParcel(parcel)) } } }
            )
        }

        override fun newArray(size: Int): Array<ZalreRioGenerationResultData?> = arrayOfNulls(size)
    }
}
