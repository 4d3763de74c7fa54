/*
 * Makes a pair of nullable strings (dimensions, image_url) Parcelable, so that Android can pass it
 * between components. writeToParcel writes the fields in declaration order, and CREATOR rebuilds
 * the item through the Parcel constructor.
 */
package cosplay.ai.aiavatars.common.data.model.result

import android.os.Parcel
import android.os.Parcelable

data class ContentImageItem(
    val dimensions: String?,
    val image_url: String?
) : Parcelable {
    /**
     * Reads the two strings in the same order that writeToParcel wrote them; changing either order
     * swaps the fields.
     */
    constructor(parcel: Parcel):this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dimensions)
        parcel.writeString(image_url)
    }

    companion object CREATOR : Parcelable.Creator<ContentImageItem> {
        override fun createFromParcel(parcel: Parcel): ContentImageItem {
            return ContentImageItem(parcel)
        }

        override fun newArray(size: Int): Array<ContentImageItem?> {
            return arrayOfNulls(size)
        }
    }

}
