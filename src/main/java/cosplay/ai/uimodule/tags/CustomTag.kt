/*
 * Wraps one tag string as a Parcelable TagData, writing only that string and reading it back in
 * createFromParcel.
 */
package cosplay.ai.uimodule.tags

import android.os.Parcel
import android.os.Parcelable

data class CustomTag(val tag: String) : TagData, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tag)
    }

    companion object CREATOR : Parcelable.Creator<CustomTag> {
        override fun createFromParcel(parcel: Parcel): CustomTag {
            // Throws if the parcel yields a null string, because tag is non-null.
            return CustomTag(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CustomTag?> {
            return arrayOfNulls(size)
        }
    }
}
