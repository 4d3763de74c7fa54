/*
 * Parcelable envelope holding one optional UploadUrlResponse under data. Nullness is encoded as a
 * leading int flag, and a present value is written inline through its own writeToParcel, so
 * reading calls UploadUrlResponse.CREATOR right after a nonzero flag.
 */
package cosplay.ai.aiavatars.common.data.model.galberio.response

import android.os.Parcel
import android.os.Parcelable

data class UploadUrlDataResponse(
    val data: UploadUrlResponse?
) : Parcelable {
    /**
     * A flag of 0 yields null data without reading further.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else UploadUrlResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadUrlDataResponse> {
        override fun createFromParcel(parcel: Parcel): UploadUrlDataResponse {
            return UploadUrlDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<UploadUrlDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
