/*
 * Carries the settings for opening the hidden paywall across a Parcel using a hand-written layout.
 * writeToParcel writes the fields in a fixed order, and RequestCreator.createFromParcel reads them
 * back in exactly that order. A field added to one side must be added at the same position in the
 * other, or every later read is shifted. Each nullable nested object is preceded by an int
 * presence flag.
 */
package com.elvalia.paywalllib.paywalls.hidden

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.paywalllib.PaywallProductInfo
import com.elvalia.paywalllib.common.model.PaywallTestData

data class HiddenPaywallFragmentRequest(
    val requestKey: String,
    val paywallImageSource: HiddenPaywallImageSource,
    val source: String,
    val filterId: String?,
    val paywallTestData: PaywallTestData?,
    val paywallProductInfo: PaywallProductInfo.HiddenPaywallProductInfo?,
    val applyGradient: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestKey)
        parcel.writeParcelable(paywallImageSource, flags)
        parcel.writeString(source)
        parcel.writeString(filterId)
        // A 0 means null and a 1 means the nested object's fields follow inline; the reader checks
        // this flag before calling the nested CREATOR.
        if (paywallTestData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paywallTestData.writeToParcel(parcel, flags)
        }
        if (paywallProductInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paywallProductInfo.writeToParcel(parcel, flags)
        }
        // The Boolean is stored as an int, and any nonzero value reads back as true.
        parcel.writeInt(if (applyGradient) 1 else 0)
    }

    class RequestCreator : Parcelable.Creator<HiddenPaywallFragmentRequest> {
        /**
         * The !! on requestKey, paywallImageSource and source makes a parcel with a null in those
         * slots throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) =
            HiddenPaywallFragmentRequest(
                requestKey = parcel.readString()!!,
                paywallImageSource = parcel.readParcelable(HiddenPaywallFragmentRequest::class.java.classLoader)!!,
                source = parcel.readString()!!,
                filterId = parcel.readString(),
                paywallTestData = if (parcel.readInt() == 0) null else PaywallTestData.CREATOR.createFromParcel(parcel),
                paywallProductInfo = if (parcel.readInt() == 0) null else PaywallProductInfo.HiddenPaywallProductInfo.CREATOR.createFromParcel(
                    parcel
                ),
                applyGradient = parcel.readInt() != 0
            )

        override fun newArray(size: Int) = arrayOfNulls<HiddenPaywallFragmentRequest>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HiddenPaywallFragmentRequest> = RequestCreator()
    }
}
