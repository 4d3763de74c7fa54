package cosplay.ai.aiavatars.common.data.model.galberio.collection

import android.os.Parcel
import android.os.Parcelable

/**
 * One person of a multi-person request: the signed-url body sends it under "people" and the
 * server answers with that many upload URLs for the person. Parcel order: id, gender, skin,
 * image_count (with a presence flag).
 */
data class PeopleData(
    val id: String?,
    val gender: String?,
    val skin: String?,
    val image_count: Int?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(gender)
        parcel.writeString(skin)
        if (image_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(image_count)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PeopleData> {
        override fun createFromParcel(parcel: Parcel): PeopleData = PeopleData(parcel)

        override fun newArray(size: Int): Array<PeopleData?> = arrayOfNulls(size)
    }
}
