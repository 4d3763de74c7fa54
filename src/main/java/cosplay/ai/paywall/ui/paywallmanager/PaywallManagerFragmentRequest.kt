/*
 * Carries what the paywall manager screen needs to pick and show a paywall: which paywall, where
 * it was opened from, its path and type, UI data, and an optional country price and filter. It is
 * moved across a Parcel by hand. writeToParcel and CREATOR.createFromParcel must handle the fields
 * in the same order and encoding. The nested TrickyBottomSheetConfig is written inline behind a
 * presence flag.
 */
package cosplay.ai.paywall.ui.paywallmanager

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.common.test.PaywallTestCountryPrice
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallID
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData

data class PaywallManagerFragmentRequest(
    val requestKey: String,
    val paywallID: PaywallID,
    val paywallOrigin: PaywallOrigin,
    val paywallPathType: PaywallPathType,
    val paywallType: PaywallType,
    val paywallUiData: PaywallUiData,
    val paywallTestCountryPrice: PaywallTestCountryPrice?,
    val filterID: String?,
    val shouldActivityNavigate: Boolean = false,
    val trickyBottomSheetConfig: TrickyBottomSheetConfig? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaywallManagerFragmentRequest> =
            object : Parcelable.Creator<PaywallManagerFragmentRequest> {

                // Reads fields strictly in the order writeToParcel writes them. Enums come back
                // through valueOf on their stored name, so an unknown name throws
                // IllegalArgumentException. A null key, enum name or UI data throws
                // NullPointerException at the !! checks.
                override fun createFromParcel(
                    parcel: Parcel
                ) =
                    PaywallManagerFragmentRequest(
                        requestKey = parcel.readString()!!,
                        paywallID = PaywallID.valueOf(parcel.readString()!!),
                        paywallOrigin = PaywallOrigin.valueOf(parcel.readString()!!),
                        paywallPathType = PaywallPathType.valueOf(parcel.readString()!!),
                        paywallType = PaywallType.valueOf(parcel.readString()!!),
                        paywallUiData = parcel.readParcelable<PaywallUiData>(
                            PaywallManagerFragmentRequest::class.java.classLoader
                        )!!,
                        paywallTestCountryPrice = parcel.readParcelable(
                            PaywallManagerFragmentRequest::class.java.classLoader
                        ),
                        filterID = parcel.readString(),
                        shouldActivityNavigate = parcel.readInt() != 0,
                        trickyBottomSheetConfig = if (parcel.readInt() != 0) {
                            // The config's field follows the flag directly in this parcel, so it
                            // is read with its CREATOR rather than readParcelable.
                            TrickyBottomSheetConfig.CREATOR.createFromParcel(parcel)
                        } else null
                    )

                override fun newArray(size: Int): Array<PaywallManagerFragmentRequest?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        with(parcel) {
            writeString(requestKey)
            // Enums are stored by name, not ordinal, to match the valueOf calls on read.
            writeString(paywallID.name)
            writeString(paywallOrigin.name)
            writeString(paywallPathType.name)
            writeString(paywallType.name)
            writeParcelable(paywallUiData, flags)
            // writeParcelable records the class name before the object; for null it writes only a
            // marker, which readParcelable turns back into null.
            writeParcelable(paywallTestCountryPrice, flags)
            writeString(filterID)
            // Booleans become 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (shouldActivityNavigate) 1 else 0)
            // Presence flag, then inline fields. A config with paywallId "x" writes 1 followed by
            // "x". A null config writes only 0, and the reader stops there.
            trickyBottomSheetConfig?.let {
                writeInt(1)
                it.writeToParcel(this@with, flags)
            } ?: run {
                writeInt(0)
            }
        }
    }

    /**
     * Optional extra setting carried inside the request; in a parcel it is a single nullable
     * string.
     */
    data class TrickyBottomSheetConfig(
        val paywallId: String? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TrickyBottomSheetConfig> =
                object : Parcelable.Creator<TrickyBottomSheetConfig> {

                    override fun createFromParcel(
                        parcel: Parcel
                    ) = TrickyBottomSheetConfig(paywallId = parcel.readString())

                    override fun newArray(size: Int): Array<TrickyBottomSheetConfig?> =
                        arrayOfNulls(size)
                }
        }

        override fun describeContents() = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            with(parcel) {
                writeString(this@TrickyBottomSheetConfig.paywallId)
            }
        }
    }
}
