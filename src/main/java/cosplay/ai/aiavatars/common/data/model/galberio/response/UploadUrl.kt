/*
 * Parcelable pair of an optional image number and upload URL. The constructor reads in the order
 * writeToParcel writes: an int flag (0 for null, 1 otherwise), the number only when flagged, then
 * the URL string.
 */
package cosplay.ai.aiavatars.common.data.model.galberio.response

import android.os.Parcel
import android.os.Parcelable

data class UploadUrl(
    val image_number: Int?,
    val upload_url: String?
) : Parcelable {
    // A presence flag precedes the optional image number
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null number writes only the flag, so UploadUrl(null, url) yields [0, url], while
        // UploadUrl(3, url) yields [1, 3, url].
        if (image_number == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(image_number)
        }
        parcel.writeString(upload_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadUrl> {
        override fun createFromParcel(parcel: Parcel): UploadUrl {
            return UploadUrl(parcel)
        }

        override fun newArray(size: Int): Array<UploadUrl?> {
            return arrayOfNulls(size)
        }
    }
}
