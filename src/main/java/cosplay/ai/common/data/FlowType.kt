/*
 * Names the flow variants, each tied to a lookup string, and parcels a variant by its constant
 * name.
 */
package cosplay.ai.common.data

import android.os.Parcel
import android.os.Parcelable

enum class FlowType(val flowName: String) : Parcelable {
    SAMPLE("sample"),
    SKIN_SAMPLE("skin_sample"),
    GENDER_SKIN_SAMPLE("gender_skin_sample"),
    SAMPLE_MULTI("sample_multi"),
    VIDEO_SAMPLE("videoSample"),
    IMAGE_SAMPLE_MULTI( "imageSample_multi"),
    GENDER_SAMPLE( "gender_sample"),
    ;


    companion object CREATOR : Parcelable.Creator<FlowType> {

        /**
         * A null or unmatched ref falls back to GENDER_SKIN_SAMPLE, so "videoSample" gives
         * VIDEO_SAMPLE but "video_sample" gives the fallback.
         */
        fun mapFromRef(ref: String?): FlowType = entries.find { it.flowName == ref } ?: GENDER_SKIN_SAMPLE

        override fun createFromParcel(parcel: Parcel): FlowType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FlowType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * This writes name, not flowName, because createFromParcel rebuilds the value with valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
