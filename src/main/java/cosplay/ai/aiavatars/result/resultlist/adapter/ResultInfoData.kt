/*
 * List row model whose whole content is its nullable id. The parcel holds just that one string,
 * and reading it back rebuilds an equal instance because the data class compares by id alone.
 */
package cosplay.ai.aiavatars.result.resultlist.adapter

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class ResultInfoData(
    override val id: String?
) : Parcelable, BaseAdapterData {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResultInfoData> {
        override fun createFromParcel(parcel: Parcel): ResultInfoData {
            return ResultInfoData(parcel.readString())
        }

        override fun newArray(size: Int): Array<ResultInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
