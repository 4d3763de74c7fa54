/*
 * Holds a chosen picture's path, size settings and face-check results, and parcels them field by
 * field. Each nullable Boolean is stored as a presence flag, followed by its value only when
 * present, so writeToParcel and the Parcel constructor must keep the same order.
 */
package cosplay.ai.common.data

import android.os.Parcel
import android.os.Parcelable

data class SelectedPicture(
    val filePath: String,
    var imageWidth: Int,
    var imageId: Int,
    var maxSize: Int = 500,
    val minFaceWidth: Float = 10f,
    var faceExist: Boolean? = null,
    var faceSmall: Boolean? = null,
    var realPath: String? = null
) : Parcelable {
    /**
     * For each nullable Boolean the flag is read first, and a second int is read only when the
     * flag is nonzero: flag 1 then 0 gives false, and flag 0 alone gives null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(filePath)
        out.writeInt(imageWidth)
        out.writeInt(imageId)
        out.writeInt(maxSize)
        out.writeFloat(minFaceWidth)
        // Null writes only the 0 flag, true writes 1 then 1, and false writes 1 then 0.
        if (faceExist == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (faceExist!!) 1 else 0)
        }
        if (faceSmall == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (faceSmall!!) 1 else 0)
        }
        out.writeString(realPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedPicture> {
        override fun createFromParcel(parcel: Parcel): SelectedPicture {
            return SelectedPicture(parcel)
        }

        override fun newArray(size: Int): Array<SelectedPicture?> {
            return arrayOfNulls(size)
        }
    }
}
