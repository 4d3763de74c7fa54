/*
 * Parcelable wrapper around a single error key and message. ErrorBody writes its Error straight
 * into the parcel and reads it back through Error.CREATOR, so both classes must keep the same
 * field order: key first, then message.
 */
package cosplay.ai.aiavatars.common.data.model.galberio.response

import android.os.Parcel
import android.os.Parcelable

data class ErrorBody(val error: Error) : Parcelable {
    data class Error(val key: String, val message: String) : Parcelable {
        /**
         * Reads key then message, matching writeToParcel; a null string in the parcel makes the !!
         * assertions throw a NullPointerException.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                return Error(parcel)
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }

    }

    // The error is written inline, without a class name or presence flag
    constructor(parcel: Parcel) : this(
        Error.CREATOR.createFromParcel(parcel)
    )

    /**
     * Delegates entirely to Error, so the parcel holds just the two strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        error.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorBody> {
        override fun createFromParcel(parcel: Parcel): ErrorBody {
            return ErrorBody(parcel)
        }

        override fun newArray(size: Int): Array<ErrorBody?> {
            return arrayOfNulls(size)
        }
    }
}
