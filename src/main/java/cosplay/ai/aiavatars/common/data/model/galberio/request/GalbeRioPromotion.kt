/*
 * Moves one nullable collection name across a Parcel: writeToParcel writes a single string, and
 * the Parcel constructor, which CREATOR calls, reads that string back, so both must change
 * together if a field is added.
 */
package cosplay.ai.aiavatars.common.data.model.galberio.request

import android.os.Parcel
import android.os.Parcelable

/**
 * Marks a prompt whose results promote another collection (e.g. a sticker pack).
 */
data class GalbeRioPromotion(
    val collection: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(collection)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GalbeRioPromotion> {
        override fun createFromParcel(parcel: Parcel): GalbeRioPromotion = GalbeRioPromotion(parcel)

        override fun newArray(size: Int): Array<GalbeRioPromotion?> = arrayOfNulls(size)
    }
}
