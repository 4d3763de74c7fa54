/*
 * Holds an optional point list for the combined RGB channel and one for each of red, green and
 * blue, and carries them through a Parcel. The fields are arrays, so equals, hashCode and toString
 * are overridden to work on array contents rather than on array identity. writeToParcel and
 * ToneCurveCreator both handle the four arrays by position, in the order rgb, red, green, blue.
 */
package cosplay.ai.videomaker.gles.shader.filter.tonecurve

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable

/**
 * the points should be normalized to [ 0, 1]
 */
data class ToneCurve(
    val rgbCurve: Array<PointF>? = null,
    val redCurve: Array<PointF>? = null,
    val greenCurve: Array<PointF>? = null,
    val blueCurve: Array<PointF>? = null
): Parcelable {
    
        /**
         * Arrays are compared element by element using PointF equality, and two null arrays count
         * as equal. A curve copied through a Parcel therefore still equals the original.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
    
            other as ToneCurve
    
            if (!rgbCurve.contentEquals(other.rgbCurve)) return false
            if (!redCurve.contentEquals(other.redCurve)) return false
            if (!greenCurve.contentEquals(other.greenCurve)) return false
            if (!blueCurve.contentEquals(other.blueCurve)) return false
    
            return true
        }
    
        /**
         * Uses the same content view as equals, so equal curves give equal hashes; each null array
         * adds 0.
         */
        override fun hashCode(): Int {
            var result = rgbCurve?.contentHashCode() ?: 0
            result = 31 * result + (redCurve?.contentHashCode() ?: 0)
            result = 31 * result + (greenCurve?.contentHashCode() ?: 0)
            result = 31 * result + (blueCurve?.contentHashCode() ?: 0)
            return result
        }
        
        override fun toString(): String {
            return "ToneCurve(rgb=${rgbCurve.contentToString()}, r=${redCurve.contentToString()}, g=${greenCurve.contentToString()}, b=${blueCurve.contentToString()})"
        }
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null array is written with a length of -1, which createTypedArray turns back into
        // null, so missing channels survive the round trip.
        parcel.writeTypedArray(rgbCurve, flags)
        parcel.writeTypedArray(redCurve, flags)
        parcel.writeTypedArray(greenCurve, flags)
        parcel.writeTypedArray(blueCurve, flags)
    }
    
    
        class ToneCurveCreator : Parcelable.Creator<ToneCurve> {
    
            override fun createFromParcel(parcel: Parcel): ToneCurve {
                return ToneCurve(
                    parcel.createTypedArray(PointF.CREATOR),
                    parcel.createTypedArray(PointF.CREATOR),
                    parcel.createTypedArray(PointF.CREATOR),
                    parcel.createTypedArray(PointF.CREATOR)
                )
            }
    
            override fun newArray(size: Int): Array<ToneCurve?> {
                return arrayOfNulls(size)
            }
    
        }
    
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ToneCurve> = ToneCurveCreator()
        }
    
}
