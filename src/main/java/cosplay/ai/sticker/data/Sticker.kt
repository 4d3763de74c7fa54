/*
 * Carries one sticker's image file name and emoji list through an Android Parcel, writing the two
 * fields in a fixed order that CREATOR reads back in that same order.
 */
package cosplay.ai.sticker.data

import android.os.Parcel
import android.os.Parcelable

data class Sticker(
        val imageFile: String, val emojis: List<String>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(imageFile)
            writeStringList(emojis)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Sticker> = object : Parcelable.Creator<Sticker> {

            // A null string or list in the parcel fails the non-null assertion and throws.
            override fun createFromParcel(parcel: Parcel): Sticker = Sticker(
                    parcel.readString()!!, parcel.createStringArrayList()!!)

            override fun newArray(size: Int): Array<Sticker?> = java.lang.reflect.Array.newInstance(
                    Sticker::class.java, size) as Array<Sticker?>
        }
    }
}
