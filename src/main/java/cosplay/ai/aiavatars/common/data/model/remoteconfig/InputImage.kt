/*
 * Carries an optional min and max through an Android Parcel, giving each value its own presence
 * flag so that null is kept apart from zero.
 */
package cosplay.ai.aiavatars.common.data.model.remoteconfig

import android.os.Parcel
import android.os.Parcelable

data class InputImage(
    val min: Int?,
    val max: Int?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (min == null) writeInt(0) else { writeInt(1); writeInt(min) }
        if (max == null) writeInt(0) else { writeInt(1); writeInt(max) }
    }

    companion object CREATOR : Parcelable.Creator<InputImage> {
        override fun createFromParcel(parcel: Parcel): InputImage = with(parcel) {
            // Reads mirror the write order, and only a nonzero flag consumes the next int, so
            // min=null, max=5 travels as 0,1,5.
            InputImage(
                if (readInt() == 0) null else readInt(),
                if (readInt() == 0) null else readInt()
            )
        }

        override fun newArray(size: Int): Array<InputImage?> = arrayOfNulls(size)
    }
}
