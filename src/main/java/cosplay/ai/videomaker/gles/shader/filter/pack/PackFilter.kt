/*
 * Holds one set of color-adjustment values (intensity, brightness, contrast, saturation, warmth,
 * tint, gamma, vibrant, sepia) and an optional ToneCurve, and lets the set travel through an
 * Android Parcel. writeToParcel writes the nine floats and then the curve. PackFilterCreator
 * rebuilds an instance by reading them back in exactly that order, so the two lists must always
 * change together.
 */
package cosplay.ai.videomaker.gles.shader.filter.pack

import android.os.Parcel
import android.os.Parcelable

import cosplay.ai.videomaker.gles.shader.filter.tonecurve.ToneCurve

data class PackFilter(
    var intensity: Float = 1f,
    var brightness: Float = 0f,
    var contrast: Float = 1f,
    var saturation: Float = 1f,
    var warmth: Float = 0f,
    var tint: Float = 0f,
    var gamma: Float = 1f,
    var vibrant: Float = 0f,
    var sepia: Float = 0f,
    val toneCurve: ToneCurve? = null
): Parcelable {
    
        /**
         * Mixes the fields in declaration order with the usual 31 multiplier, and a null toneCurve
         * adds 0. ToneCurve hashes its arrays by content, so two filters with equal values and
         * equal curve points hash alike.
         */
        override fun hashCode(): Int {
            var result = intensity.hashCode()
            result = 31 * result + brightness.hashCode()
            result = 31 * result + contrast.hashCode()
            result = 31 * result + saturation.hashCode()
            result = 31 * result + warmth.hashCode()
            result = 31 * result + tint.hashCode()
            result = 31 * result + gamma.hashCode()
            result = 31 * result + vibrant.hashCode()
            result = 31 * result + sepia.hashCode()
            result = 31 * result + (toneCurve?.hashCode() ?: 0)
            return result
        }
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(intensity)
        parcel.writeFloat(brightness)
        parcel.writeFloat(contrast)
        parcel.writeFloat(saturation)
        parcel.writeFloat(warmth)
        parcel.writeFloat(tint)
        parcel.writeFloat(gamma)
        parcel.writeFloat(vibrant)
        parcel.writeFloat(sepia)
        // A null curve is written as a null marker, and readParcelable then returns null for it.
        parcel.writeParcelable(toneCurve, flags)
    }
    
    companion object {
        @JvmField
        val CREATOR: PackFilterCreator = PackFilterCreator()
    }
    
    
        class PackFilterCreator : Parcelable.Creator<PackFilter> {
        override fun createFromParcel(parcel: Parcel): PackFilter {
            return PackFilter(
                intensity = parcel.readFloat(),
                brightness = parcel.readFloat(),
                contrast = parcel.readFloat(),
                saturation = parcel.readFloat(),
                warmth = parcel.readFloat(),
                tint = parcel.readFloat(),
                gamma = parcel.readFloat(),
                vibrant = parcel.readFloat(),
                sepia = parcel.readFloat(),
                toneCurve = parcel.readParcelable(ToneCurve::class.java.classLoader)
            )
        }
        
        override fun newArray(size: Int): Array<PackFilter?> {
            return arrayOfNulls(size)
        }
    }
    
}
