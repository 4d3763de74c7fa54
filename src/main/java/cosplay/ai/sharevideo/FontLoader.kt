/*
 * Holds FontFamily, a value made of name, family and path that compares by all three and can be
 * passed through a Parcel.
 */
package cosplay.ai.sharevideo

import android.os.Parcel
import android.os.Parcelable

class FontLoader {

    class FontFamily(val name: String, val family: String, val path: String) : Parcelable {
        /**
         * Reads in the same order that writeToParcel writes: name, then family, then path. A null
         * string fails the non-null assertion.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FontFamily) return false
            if (name != other.name) return false
            if (family != other.family) return false
            if (path != other.path) return false
            return true
        }

        /**
         * Mixes the same three fields as equals with the factor 31, so equal fonts hash alike.
         */
        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + family.hashCode()
            result = 31 * result + path.hashCode()
            return result
        }

        /**
         * Only the name shows wherever a FontFamily is turned into text.
         */
        override fun toString(): String {
            return name
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(family)
            parcel.writeString(path)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up this CREATOR to rebuild FontFamily objects from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<FontFamily> {
            override fun createFromParcel(parcel: Parcel): FontFamily {
                return FontFamily(parcel)
            }

            override fun newArray(size: Int): Array<FontFamily?> {
                return arrayOfNulls(size)
            }
        }
    }
}
