/*
 * Defines the closed set of paywall product descriptions that PaywallLibConfig carries, each
 * holding one or two product-id strings. Every subtype implements Parcelable by hand:
 * writeToParcel writes its strings in declaration order, and its nested creator reads them back in
 * that same order with readString. Each subtype also supplies value-based equals, hashCode and
 * toString over its ids, so two instances of the same subtype with the same ids compare equal.
 * Because the class is sealed, the subtypes are fixed to those declared here.
 */
package com.elvalia.paywalllib

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds no state of its own, and the parcel never records which subtype was written. Each subtype
 * therefore has its own CREATOR, and a reader must already know which one to call.
 */
sealed class PaywallProductInfo : Parcelable {
    /**
     * Single-id variant whose parcel form is exactly one string.
     */
    class ReminderPaywallProductInfo(
        val productId: String
    ) : PaywallProductInfo() {

        class ReminderPaywallProductInfoCreator :
            Parcelable.Creator<ReminderPaywallProductInfo> {
            /**
             * A null from readString makes !! throw NullPointerException, so a successfully read
             * instance never holds a null id.
             */
            override fun createFromParcel(parcel: Parcel): ReminderPaywallProductInfo =
                ReminderPaywallProductInfo(parcel.readString()!!)

            /**
             * Supplies typed arrays for the platform; every slot starts as null.
             */
            override fun newArray(size: Int): Array<ReminderPaywallProductInfo?> = arrayOfNulls(
                size
            )
        }

        override fun describeContents(): Int = 0

        /**
         * Writes only productId, so createFromParcel must read exactly one string to stay in step
         * with the enclosing config's stream.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(productId)
        }

        override fun toString(): String = "ReminderPaywallProductInfo(productId=$productId)"

        /**
         * Equality rests on productId alone, matching hashCode, so instances read from separate
         * parcels with the same id are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReminderPaywallProductInfo) return false

            if (productId != other.productId) return false

            return true
        }

        override fun hashCode(): Int {
            return productId.hashCode()
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReminderPaywallProductInfo> = ReminderPaywallProductInfoCreator()
        }
    }

    /**
     * Two-id variant; the id with trial is always written and read first.
     */
    class HiddenPaywallProductInfo(
        val productIdWithTrial: String,
        val productIdWithoutTrial: String
    ) : PaywallProductInfo() {

        class HiddenPaywallProductInfoCreator :
            Parcelable.Creator<HiddenPaywallProductInfo> {
            /**
             * Kotlin evaluates arguments left to right, so the first string read becomes
             * productIdWithTrial, mirroring writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): HiddenPaywallProductInfo =
                HiddenPaywallProductInfo(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<HiddenPaywallProductInfo?> = arrayOfNulls(
                size
            )
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(productIdWithTrial)
            parcel.writeString(productIdWithoutTrial)
        }

        override fun toString(): String =
            "HiddenPaywallProductInfo(productIdWithTrial=$productIdWithTrial, productIdWithoutTrial=$productIdWithoutTrial)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HiddenPaywallProductInfo) return false

            if (productIdWithTrial != other.productIdWithTrial) return false
            if (productIdWithoutTrial != other.productIdWithoutTrial) return false

            return true
        }

        /**
         * Combines the two hashes with multiplier 31: for example, hashes 1 and 2 give 31*1+2 =
         * 33, while swapping the ids gives 31*2+1 = 63.
         */
        override fun hashCode(): Int {
            var result = productIdWithTrial.hashCode()
            result = 31 * result + productIdWithoutTrial.hashCode()
            return result
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HiddenPaywallProductInfo> = HiddenPaywallProductInfoCreator()
        }
    }

    /**
     * Same fields and parcel layout as HiddenPaywallProductInfo, but a distinct type, so equals
     * never matches a Hidden instance with the same ids.
     */
    class CalraTorPaywallProductInfo(
        val productIdWithTrial: String,
        val productIdWithoutTrial: String
    ) : PaywallProductInfo() {
        class CalraTorPaywallProductInfoCreator :
            Parcelable.Creator<CalraTorPaywallProductInfo> {
            override fun createFromParcel(parcel: Parcel): CalraTorPaywallProductInfo =
                CalraTorPaywallProductInfo(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<CalraTorPaywallProductInfo?> = arrayOfNulls(
                size
            )
        }

        override fun describeContents(): Int = 0

        /**
         * The order must stay productIdWithTrial then productIdWithoutTrial, because
         * CalraTorPaywallProductInfoCreator reads them that way.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(productIdWithTrial)
            parcel.writeString(productIdWithoutTrial)
        }

        override fun toString(): String =
            "CalraTorPaywallProductInfo(productIdWithTrial=$productIdWithTrial, productIdWithoutTrial=$productIdWithoutTrial)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CalraTorPaywallProductInfo) return false

            if (productIdWithTrial != other.productIdWithTrial) return false
            if (productIdWithoutTrial != other.productIdWithoutTrial) return false

            return true
        }

        override fun hashCode(): Int {
            var result = productIdWithTrial.hashCode()
            result = 31 * result + productIdWithoutTrial.hashCode()
            return result
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CalraTorPaywallProductInfo> = CalraTorPaywallProductInfoCreator()
        }
    }

    /**
     * Another two-string variant with the identical layout; only its type tells it apart from the
     * others.
     */
    class TrickyPaywallProductInfo(
        val productIdWithTrial: String,
        val productIdWithoutTrial: String
    ) : PaywallProductInfo() {

        class TrickyPaywallProductInfoCreator :
            Parcelable.Creator<TrickyPaywallProductInfo> {
            override fun createFromParcel(parcel: Parcel): TrickyPaywallProductInfo =
                TrickyPaywallProductInfo(
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<TrickyPaywallProductInfo?> = arrayOfNulls(
                size
            )
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(productIdWithTrial)
            parcel.writeString(productIdWithoutTrial)
        }

        override fun toString(): String =
            "TrickyPaywallProductInfo(productIdWithTrial=$productIdWithTrial, productIdWithoutTrial=$productIdWithoutTrial)"

        /**
         * The is-check makes equality type-strict: a ModernPaywallProductInfo with identical ids
         * is not equal to this.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TrickyPaywallProductInfo) return false

            if (productIdWithTrial != other.productIdWithTrial) return false
            if (productIdWithoutTrial != other.productIdWithoutTrial) return false

            return true
        }

        override fun hashCode(): Int {
            var result = productIdWithTrial.hashCode()
            result = 31 * result + productIdWithoutTrial.hashCode()
            return result
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TrickyPaywallProductInfo> = TrickyPaywallProductInfoCreator()
        }
    }

    /**
     * Two-id variant, parcelled as productIdWithTrial then productIdWithoutTrial.
     */
    class ModernPaywallProductInfo(
        val productIdWithTrial: String,
        val productIdWithoutTrial: String
    ) : PaywallProductInfo() {

        class ModernPaywallProductInfoCreator :
            Parcelable.Creator<ModernPaywallProductInfo> {
            override fun createFromParcel(parcel: Parcel): ModernPaywallProductInfo =
                ModernPaywallProductInfo(
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<ModernPaywallProductInfo?> = arrayOfNulls(
                size
            )
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(productIdWithTrial)
            parcel.writeString(productIdWithoutTrial)
        }

        override fun toString(): String =
            "ModernPaywallProductInfo(productIdWithTrial=$productIdWithTrial, productIdWithoutTrial=$productIdWithoutTrial)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ModernPaywallProductInfo) return false

            if (productIdWithTrial != other.productIdWithTrial) return false
            if (productIdWithoutTrial != other.productIdWithoutTrial) return false

            return true
        }

        override fun hashCode(): Int {
            var result = productIdWithTrial.hashCode()
            result = 31 * result + productIdWithoutTrial.hashCode()
            return result
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ModernPaywallProductInfo> = ModernPaywallProductInfoCreator()
        }
    }

    /**
     * Single-id variant holding only an id with trial; like ReminderPaywallProductInfo, its parcel
     * form is one string.
     */
    class TrickyBottomSheetPaywallProductInfo(
        val productIdWithTrial: String
    ) : PaywallProductInfo() {

        class TrickyBottomSheetPaywallProductInfoCreator :
            Parcelable.Creator<TrickyBottomSheetPaywallProductInfo> {
            override fun createFromParcel(parcel: Parcel): TrickyBottomSheetPaywallProductInfo =
                TrickyBottomSheetPaywallProductInfo(parcel.readString()!!)

            override fun newArray(size: Int): Array<TrickyBottomSheetPaywallProductInfo?> =
                arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(productIdWithTrial)
        }

        override fun toString(): String =
            "TrickyBottomSheetPaywallProductInfo(productIdWithTrial=$productIdWithTrial)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TrickyBottomSheetPaywallProductInfo) return false

            if (productIdWithTrial != other.productIdWithTrial) return false

            return true
        }

        /**
         * Hashes the single id, which keeps it consistent with equals comparing only
         * productIdWithTrial.
         */
        override fun hashCode(): Int {
            var result = productIdWithTrial.hashCode()
            return result
        }

        companion object {
            /**
             * PaywallLibConfig's creator calls this CREATOR directly for the trickyBottomSheetInfo
             * slot.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<TrickyBottomSheetPaywallProductInfo> = TrickyBottomSheetPaywallProductInfoCreator()
        }
    }
}
