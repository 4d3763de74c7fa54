/*
 * Holds one person entry of a collection and parcels its three nullable strings in a fixed order,
 * so it needs no presence markers.
 */
package cosplay.ai.aiavatars.common.data.model.remoteconfig

import android.os.Parcel
import android.os.Parcelable

data class CosplayPerson(val type: String?, val title: String?, val localization_id: String?) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<CosplayPerson> {
        override fun createFromParcel(parcel: Parcel): CosplayPerson {
            return CosplayPerson(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CosplayPerson?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep type, title, localization_id in the same order as createFromParcel, because
     * CosplayCollection reads persons back to back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(localization_id)
    }
}
