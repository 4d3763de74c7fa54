/*
 * List row model that carries nothing but its nullable id. The id is written as a single string
 * and read back from the same slot, so a null id survives the round trip.
 */
package cosplay.ai.aiavatars.result.resultlist.adapter

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class ResultDownloadAllData(
    override val id: String?
) : Parcelable, BaseAdapterData {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResultDownloadAllData> {
        override fun createFromParcel(parcel: Parcel): ResultDownloadAllData {
            return ResultDownloadAllData(parcel.readString())
        }

        override fun newArray(size: Int): Array<ResultDownloadAllData?> {
            return arrayOfNulls(size)
        }
    }
}
