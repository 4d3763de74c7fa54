/*
 * Maps share-type strings to two variants and parcels a variant by its constant name.
 */
package cosplay.ai.common.data

import android.os.Parcel
import android.os.Parcelable

enum class ShareType(val type: String) : Parcelable {
    SHARE_TYPE_NEW("resultv2"),
    SHARE_TYPE_OLD("result"),
    ;


    companion object CREATOR : Parcelable.Creator<ShareType> {

        /**
         * A null or unmatched ref falls back to SHARE_TYPE_OLD, so "resultv2" maps to
         * SHARE_TYPE_NEW while "resultV2" gives the old type.
         */
        fun mapFromRef(ref: String?): ShareType = entries.find { it.type == ref } ?: SHARE_TYPE_OLD

        override fun createFromParcel(parcel: Parcel): ShareType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShareType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
