/*
 * Bundles up to six optional paywall product descriptions into one Parcelable so they can travel
 * together through a Parcel. writeToParcel goes through the slots in a fixed order and writes an
 * int flag for each: 0 for null, or 1 followed by that product's own strings. The creator reads
 * the same sequence back, so both methods must keep the same slot order and flag scheme.
 */
package com.elvalia.paywalllib

import android.os.Parcel
import android.os.Parcelable

/**
 * Every slot defaults to null, so a caller sets only the variants it uses; an all-null config
 * parcels as six zero flags.
 */
class PaywallLibConfig(
    val reminderInfo: PaywallProductInfo.ReminderPaywallProductInfo? = null,
    val hiddenInfo: PaywallProductInfo.HiddenPaywallProductInfo? = null,
    val calraTorInfo: PaywallProductInfo.CalraTorPaywallProductInfo? = null,
    val trickyInfo: PaywallProductInfo.TrickyPaywallProductInfo? = null,
    val modernInfo: PaywallProductInfo.ModernPaywallProductInfo? = null,
    val trickyBottomSheetInfo: PaywallProductInfo.TrickyBottomSheetPaywallProductInfo? = null
) : Parcelable {

    class PaywallLibConfigCreator : Parcelable.Creator<PaywallLibConfig> {
        /**
         * Each readInt consumes one presence flag, and only a nonzero flag lets the nested creator
         * consume that product's strings; reading slots in any order other than writeToParcel's
         * would shift every later field.
         */
        override fun createFromParcel(parcel: Parcel): PaywallLibConfig = PaywallLibConfig(
            reminderInfo = if (parcel.readInt() == 0) null
            else PaywallProductInfo.ReminderPaywallProductInfo.CREATOR.createFromParcel(
                parcel
            ),
            hiddenInfo = if (parcel.readInt() == 0) null
            else PaywallProductInfo.HiddenPaywallProductInfo.CREATOR.createFromParcel(
                parcel
            ),
            calraTorInfo = if (parcel.readInt() == 0) null
            else PaywallProductInfo.CalraTorPaywallProductInfo.CREATOR.createFromParcel(
                parcel
            ),
            trickyInfo = if (parcel.readInt() == 0) null
            else PaywallProductInfo.TrickyPaywallProductInfo.CREATOR.createFromParcel(
                parcel
            ),
            modernInfo = if (parcel.readInt() == 0) null
            else PaywallProductInfo.ModernPaywallProductInfo.CREATOR.createFromParcel(
                parcel
            ),
            trickyBottomSheetInfo = if (parcel.readInt() == 0) null
            else PaywallProductInfo.TrickyBottomSheetPaywallProductInfo.CREATOR.createFromParcel(
                parcel
            )
        )

        override fun newArray(size: Int): Array<PaywallLibConfig?> = arrayOfNulls(size)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Example: with only modernInfo set, the parcel holds 0, 0, 0, 0, 1, the two modern product
     * strings, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (reminderInfo == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            reminderInfo.writeToParcel(parcel, flags)
        }
        if (hiddenInfo == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            hiddenInfo.writeToParcel(parcel, flags)
        }
        if (calraTorInfo == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            calraTorInfo.writeToParcel(parcel, flags)
        }
        if (trickyInfo == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            trickyInfo.writeToParcel(parcel, flags)
        }
        if (modernInfo == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            modernInfo.writeToParcel(parcel, flags)
        }
        if (trickyBottomSheetInfo == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            trickyBottomSheetInfo.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaywallLibConfig> = PaywallLibConfigCreator()
    }
}
