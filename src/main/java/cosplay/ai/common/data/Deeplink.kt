/*
 * Carries six optional strings and lets Android pass them between components in a Parcel, with
 * CREATOR rebuilding each instance through the Parcel constructor.
 */
package cosplay.ai.common.data

import android.os.Parcel
import android.os.Parcelable

data class Deeplink(
    val path: String?,
    val op: String?,
    val id: String?,
    val collection: String?,
    val usage_state: String?,
    val flow_id: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The write order must match the constructor's read order exactly, since adding or moving a
     * field on only one side shifts every later value into the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(path)
        out.writeString(op)
        out.writeString(id)
        out.writeString(collection)
        out.writeString(usage_state)
        out.writeString(flow_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Deeplink> {
        override fun createFromParcel(parcel: Parcel): Deeplink {
            return Deeplink(parcel)
        }

        override fun newArray(size: Int): Array<Deeplink?> {
            return arrayOfNulls(size)
        }
    }
}
