/*
 * Wraps optional GenericResponseData so it can cross component boundaries in a Parcel. It writes a
 * 1 flag followed by the data's own fields, or a single 0 when the data is absent.
 */
package cosplay.ai.aiavatars.common.data.model.result

import android.os.Parcel
import android.os.Parcelable

import cosplay.ai.aiavatars.common.data.model.result.response.GenericResponseData

class ResultResponse(
    val data: GenericResponseData?,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ResultResponse> {
        override fun createFromParcel(parcel: Parcel): ResultResponse {
            return ResultResponse(
                data = parcel.run {
                    // The flag decides whether GenericResponseData's creator runs at all, so the
                    // data is only read when the writer emitted 1.
                    if (readInt() == 0) null else GenericResponseData.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<ResultResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        data?.let {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }
}
