/*
 * Holds the face-count limit for face detection and lets it travel in a Parcel, where it is
 * written and read back as a single int, so write and read order must stay matched.
 */
package com.elvalia.gallerylib.data.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Used for face detection params.
 */
data class FaceDetectionConfig(val maxFaceCount: Int) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(maxFaceCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<FaceDetectionConfig> {
        override fun createFromParcel(parcel: Parcel) =
                FaceDetectionConfig(parcel.readInt())

        override fun newArray(size: Int): Array<FaceDetectionConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaceDetectionConfig> = ParcelCreator()
    }

}
