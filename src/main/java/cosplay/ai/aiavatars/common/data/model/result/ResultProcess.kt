/*
 * Describes the processing record of a result as seven nullable strings and parcels them in one
 * fixed order. Parcel's string encoding already represents null, so no presence flags are needed
 * here.
 */
package cosplay.ai.aiavatars.common.data.model.result

import android.os.Parcel
import android.os.Parcelable

data class ResultProcess(
    var correlation_id: String?,
    var state: String?,
    var operation_type: String?,
    var producer: String?,
    var sub_state: String?,
    var app_platform: String?,
    var app_id: String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ResultProcess> {
        override fun createFromParcel(parcel: Parcel): ResultProcess {
            return ResultProcess(
                correlation_id = parcel.readString(),
                state = parcel.readString(),
                operation_type = parcel.readString(),
                producer = parcel.readString(),
                sub_state = parcel.readString(),
                app_platform = parcel.readString(),
                app_id = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ResultProcess?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents() = 0

    /**
     * The writes must follow the same field order as createFromParcel; moving one line on either
     * side shifts every field after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(correlation_id)
        dest.writeString(state)
        dest.writeString(operation_type)
        dest.writeString(producer)
        dest.writeString(sub_state)
        dest.writeString(app_platform)
        dest.writeString(app_id)
    }
}
