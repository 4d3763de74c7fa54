/*
 * Carries one carousel picture's URL, pixel size, watermark and background flags, optional weights
 * and two optional person image URLs, and passes it between Android components as a Parcelable.
 * writeToParcel and createFromParcel must keep the same field order and encoding. equals, hashCode
 * and toString all cover the same eight properties.
 */
package cosplay.ai.uimodule.carouselimages

import android.os.Parcel
import android.os.Parcelable

/**
 * showWatermark is the only var, and equals and hashCode both read it, so changing it on an Image
 * already held in a HashSet or used as a HashMap key leaves it filed under a stale hash.
 */
class Image (
    val url: String,
    val width: Int,
    val height: Int,
    var showWatermark: Boolean,
    val isBackGroundExist: Boolean,
    val weights: List<Double>?,
    val firstPersonImage: String?,
    val secondPersonImage: String?
) : Parcelable {
   
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (showWatermark) 1 else 0)
        parcel.writeInt(if (isBackGroundExist) 1 else 0)
        // The presence flag keeps null apart from an empty list: null writes 0, an empty list
        // writes 1 then size 0, and [0.3, 0.7] writes 1, 2, 0.3, 0.7.
        parcel.writeInt(if (weights == null) 0 else 1)
        weights?.let {
            parcel.writeInt(it.size)
            for (weight in it) {
                parcel.writeDouble(weight)
            }
        }
        parcel.writeString(firstPersonImage)
        parcel.writeString(secondPersonImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that the Android framework
     * looks up to rebuild an Image.
     */
    companion object CREATOR : Parcelable.Creator<Image> {
        /**
         * url is read with !!, which throws if the parcel holds a null string at that slot;
         * writeToParcel always writes a non-null url there.
         */
        override fun createFromParcel(parcel: Parcel): Image =
            Image(
                url = parcel.readString()!!,
                width = parcel.readInt(),
                height = parcel.readInt(),
                showWatermark = parcel.readInt() != 0,
                isBackGroundExist = parcel.readInt() != 0,
                weights = if(parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Double>(size).also{
                        for (index in 0 until size) {
                            it.add(parcel.readDouble())
                        }
                    }
                },
                firstPersonImage = parcel.readString(),
                secondPersonImage = parcel.readString()
            )

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Image) return false
        if (url != other.url) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (showWatermark != other.showWatermark) return false
        if (isBackGroundExist != other.isBackGroundExist) return false
        if (weights != other.weights) return false
        if (firstPersonImage != other.firstPersonImage) return false
        if (secondPersonImage != other.secondPersonImage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + showWatermark.hashCode()
        result = 31 * result + isBackGroundExist.hashCode()
        result = 31 * result + (weights?.hashCode() ?: 0)
        result = 31 * result + (firstPersonImage?.hashCode() ?: 0)
        result = 31 * result + (secondPersonImage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Image(url=$url, width=$width, height=$height, showWatermark=$showWatermark, " +
            "isBackGroundExist=$isBackGroundExist, weights=$weights, firstPersonImage=$firstPersonImage, " +
            "secondPersonImage=$secondPersonImage)"
    }
}
