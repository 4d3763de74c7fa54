/*
 * Carries one selection's prompt id, title, gender, image count and promotion between Android
 * components as a Parcelable. The Parcel constructor reads fields back in exactly the order
 * writeToParcel writes them, with the same 0/1 presence flags, so any change to one side shifts
 * every later value on the other.
 */
package cosplay.ai.aiavatars.common.data.model.galberio.request

import android.os.Parcel
import android.os.Parcelable

data class GalbeRioSelectionLocal (
    val prompt_id: String?,
    val title: String?,
    val gender: String?,
    val output_image_count: Int?,
    var promotion: GalbeRioPromotion?
    ):Parcelable {

    // Nullable values are preceded by a presence flag, matching writeToParcel
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) GalbeRioPromotion.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prompt_id)
        parcel.writeString(title)
        parcel.writeString(gender)
        // A null count writes only the flag 0. A count of 4 writes 1 and then 4, two ints in all.
        if (output_image_count == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(output_image_count);
        }
        // The promotion is written inline after its flag and read back through
        // GalbeRioPromotion.CREATOR.
        if (promotion == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            promotion?.writeToParcel(parcel, flags);
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so Android can find it when unparceling this class and arrays of it.
     */
    companion object CREATOR : Parcelable.Creator<GalbeRioSelectionLocal> {
        override fun createFromParcel(parcel: Parcel): GalbeRioSelectionLocal {
            return GalbeRioSelectionLocal(parcel)
        }

        override fun newArray(size: Int): Array<GalbeRioSelectionLocal?> {
            return arrayOfNulls(size)
        }
    }
}
