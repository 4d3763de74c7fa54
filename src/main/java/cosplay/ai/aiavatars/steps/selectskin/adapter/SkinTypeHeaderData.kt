/*
 * A parcelable header row for the skin-type list, holding an optional id and a required header
 * text.
 */
package cosplay.ai.aiavatars.steps.selectskin.adapter

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class SkinTypeHeaderData(
        override val id: String?,
        val header: String
) : BaseAdapterData, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(header)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SkinTypeHeaderData> = SkinTypeHeaderDataCreator()

        class SkinTypeHeaderDataCreator: Parcelable.Creator<SkinTypeHeaderData> {
            override fun createFromParcel(parcel: Parcel): SkinTypeHeaderData {
                // The header is read back with !!, so a parcel holding a null there would throw
                // NullPointerException. Objects written by writeToParcel cannot cause this,
                // because header is non-null. Fields are read in the order they were written: id,
                // then header.
                return SkinTypeHeaderData(parcel.readString(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SkinTypeHeaderData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
