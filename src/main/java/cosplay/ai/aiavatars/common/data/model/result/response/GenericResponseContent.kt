/*
 * Carries one entry of a generation response, with its prompt, collection, image and video fields
 * and its weights, and converts it to and from an Android Parcel. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, because the reader relies on
 * Kotlin evaluating constructor arguments left to right.
 */
package cosplay.ai.aiavatars.common.data.model.result.response

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.aiavatars.common.data.model.result.ContentImageItem

data class GenericResponseContent(
    val prompt_id: String?,
    val collection_id: String?,
    val dimensions: String?,

    val image_urls: List<String>?,
    val images: List<ContentImageItem?>?,

    val video_id: String?,
    val video_url: String?,
    val weights: List<Double>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(prompt_id)
        out.writeString(collection_id)
        out.writeString(dimensions)
        // writeStringList encodes null itself, so image_urls needs no separate presence flag.
        out.writeStringList(image_urls)

        // Presence flag, then size, then a presence flag per item
        if (images == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For images = [a, null] this writes 1, 2, 1, then a's fields, then 0.
            out.writeInt(images.size)
            for (item in images) {
                if (item == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    // The item writes its fields inline, so if ContentImageItem's reader consumes
                    // a different amount, every later field is misread.
                    item.writeToParcel(out, flags)
                }
            }
        }

        out.writeString(video_id)
        out.writeString(video_url)

        if (weights == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // No per-item flag follows the size, because the elements are non-null Doubles.
            out.writeInt(weights.size)
            for (weight in weights) {
                out.writeDouble(weight)
            }
        }
    }

    class Creator : Parcelable.Creator<GenericResponseContent> {
        override fun createFromParcel(parcel: Parcel): GenericResponseContent {
            return GenericResponseContent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    if (parcel.readInt() == 0) null else ContentImageItem.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readDouble() })
        }

        override fun newArray(size: Int): Array<GenericResponseContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericResponseContent> = Creator()
    }
}
