/*
 * Models four paywall test variants as a sealed family, each carrying a test id, a test group id
 * and a winner flag, so callers can branch exhaustively on the variant type. Each subclass is
 * Parcelable and writes its fields in a fixed order (test id, group id, then the flag as an int),
 * and its CREATOR reads them back in that same order. The parcel holds no marker for the variant,
 * so which subclass comes back depends on which CREATOR reads it. Equality, hashing and copy come
 * from the data classes.
 */
package cosplay.ai.common.test

import android.os.Parcel
import android.os.Parcelable

sealed class PaywallTestCountryPrice(
    open var testId: String,
    open var testGroupID: String,
    open var isWinner: Boolean,
) : Parcelable {
    /**
     * isWinner defaults to true, so a variant built with only the two ids counts as the winner.
     */
    data class TrickyNoBullet(
        override var testId: String,
        override var testGroupID: String,
        override var isWinner: Boolean = true,
    ) : PaywallTestCountryPrice(testId, testGroupID, isWinner) {
        override fun describeContents(): Int = 0

        /**
         * This field order is the parcel format: changing it without changing createFromParcel
         * misreads every field after the change. The flag is stored as 1 or 0.
         */
        override fun writeToParcel(out: Parcel, i: Int) {
            out.writeString(testId)
            out.writeString(testGroupID)
            out.writeInt(if (isWinner) 1 else 0)
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field the platform looks
         * up when rebuilding this type from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<TrickyNoBullet> {
            override fun createFromParcel(parcel: Parcel): TrickyNoBullet {
                // A null string read from the parcel becomes an empty string, so the non-null
                // properties always receive a value.
                val id = parcel.readString().orEmpty()
                val grId = parcel.readString().orEmpty()
                // Any nonzero int reads as true, which covers the 1 written for a winner.
                val isWin = parcel.readInt() != 0
                return TrickyNoBullet(id, grId, isWin)
            }

            /**
             * Returns an array of the requested size with every slot null, for the caller to fill.
             */
            override fun newArray(i: Int): Array<TrickyNoBullet?> {
                return arrayOfNulls(i)
            }
        }
    }

    /**
     * Same fields, default and parcel layout as TrickyNoBullet; only the variant type differs.
     */
    data class ZeroDueToday(
        override var testId: String,
        override var testGroupID: String,
        override var isWinner: Boolean = true,
    ) : PaywallTestCountryPrice(testId, testGroupID, isWinner) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, i: Int) {
            out.writeString(testId)
            out.writeString(testGroupID)
            out.writeInt(if (isWinner) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<ZeroDueToday> {
            override fun createFromParcel(parcel: Parcel): ZeroDueToday {
                val id = parcel.readString().orEmpty()
                val grId = parcel.readString().orEmpty()
                val isWin = parcel.readInt() != 0
                return ZeroDueToday(id, grId, isWin)
            }

            override fun newArray(i: Int): Array<ZeroDueToday?> {
                return arrayOfNulls(i)
            }
        }
    }

    /**
     * Same fields, default and parcel layout as the other variants.
     */
    data class Tricky9(
        override var testId: String,
        override var testGroupID: String,
        override var isWinner: Boolean = true,
    ) : PaywallTestCountryPrice(testId, testGroupID, isWinner) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, i: Int) {
            out.writeString(testId)
            out.writeString(testGroupID)
            out.writeInt(if (isWinner) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Tricky9> {
            override fun createFromParcel(parcel: Parcel): Tricky9 {
                val id = parcel.readString().orEmpty()
                val grId = parcel.readString().orEmpty()
                val isWin = parcel.readInt() != 0
                return Tricky9(id, grId, isWin)
            }

            override fun newArray(i: Int): Array<Tricky9?> {
                return arrayOfNulls(i)
            }
        }
    }

    /**
     * Same fields, default and parcel layout as the other variants.
     */
    data class ConvincingBottomSheet(
        override var testId: String,
        override var testGroupID: String,
        override var isWinner: Boolean = true,
    ) : PaywallTestCountryPrice(testId, testGroupID, isWinner) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, i: Int) {
            out.writeString(testId)
            out.writeString(testGroupID)
            out.writeInt(if (isWinner) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<ConvincingBottomSheet> {
            override fun createFromParcel(parcel: Parcel): ConvincingBottomSheet {
                val id = parcel.readString().orEmpty()
                val grId = parcel.readString().orEmpty()
                val isWin = parcel.readInt() != 0
                return ConvincingBottomSheet(id, grId, isWin)
            }

            override fun newArray(i: Int): Array<ConvincingBottomSheet?> {
                return arrayOfNulls(i)
            }
        }
    }
}
