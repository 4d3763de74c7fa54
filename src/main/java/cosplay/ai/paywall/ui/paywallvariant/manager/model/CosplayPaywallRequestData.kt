/*
 * Carries the inputs for opening a paywall request and flattens them into a Parcel by hand so they
 * can travel between Android components. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in exactly the same order and encoding. Enums go as their names, and nullable objects
 * go behind a 0/1 flag int. The nested TrickyBottomSheetConfig is written inline through its own
 * methods.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.model

import android.os.Parcel
import android.os.Parcelable

import cosplay.ai.common.test.PaywallTestCountryPrice
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallID
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData
import cosplay.ai.paywall.ui.paywallmanager.model.request.PurchaseType

data class CosplayPaywallRequestData(
    val requestKey: String,
    val paywallID: PaywallID,
    val paywallOrigin: PaywallOrigin,
    val paywallPathType: PaywallPathType,
    val paywallUiData: PaywallUiData,
    val filterID : String?,
    val paywallTestCountryPrice: PaywallTestCountryPrice?,
    val userIdentifier: String?,
    val purchaseType: PurchaseType?,
    val isBulletVisible: Boolean = true,
    val trickyBottomSheetConfig : TrickyBottomSheetConfig? = null
) : Parcelable {

    /**
     * Holds one optional paywall id; its parcel form is just that string, which may be null.
     */
    data class TrickyBottomSheetConfig(
        val paywallId : String? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * No class name is written, so a reader must call TrickyBottomSheetConfig.CREATOR
         * directly, as the outer CREATOR does.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.paywallId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TrickyBottomSheetConfig> =
                object : Parcelable.Creator<TrickyBottomSheetConfig> {
                    override fun createFromParcel(parcel: Parcel): TrickyBottomSheetConfig {
                        return TrickyBottomSheetConfig(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<TrickyBottomSheetConfig?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.requestKey)
        // Enums are written as their names; on reading, valueOf throws IllegalArgumentException if
        // a name no longer matches a constant.
        parcel.writeString(this.paywallID.name)
        parcel.writeString(this.paywallOrigin.name)
        parcel.writeString(this.paywallPathType.name)
        parcel.writeParcelable(this.paywallUiData, flags)
        // writeString accepts null, so filterID and userIdentifier need no flag.
        parcel.writeString(this.filterID)
        parcel.writeParcelable(this.paywallTestCountryPrice, flags)
        parcel.writeString(this.userIdentifier)

        // The flag int tells the reader whether a name string follows. For a null purchaseType
        // only 0 is written; the reader, seeing 0, skips the string read, so the next int it takes
        // is isBulletVisible.
        if (purchaseType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(this.purchaseType.name)
        }

        // Stored as 1 or 0; the reader turns any nonzero value into true.
        parcel.writeInt(if (this.isBulletVisible) 1 else 0)

        if (trickyBottomSheetConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            trickyBottomSheetConfig.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CosplayPaywallRequestData> =
            object : Parcelable.Creator<CosplayPaywallRequestData> {
                override fun createFromParcel(parcel: Parcel): CosplayPaywallRequestData {
                    return CosplayPaywallRequestData(
                        requestKey = parcel.readString()!!,
                        paywallID = PaywallID.valueOf(parcel.readString()!!),
                        paywallOrigin = PaywallOrigin.valueOf(parcel.readString()!!),
                        paywallPathType = PaywallPathType.valueOf(parcel.readString()!!),
                        paywallUiData = parcel.readParcelable<PaywallUiData>(CosplayPaywallRequestData::class.java.classLoader)!!,
                        filterID = parcel.readString(),
                        paywallTestCountryPrice = parcel.readParcelable<PaywallTestCountryPrice>(
                            CosplayPaywallRequestData::class.java.classLoader
                        ),
                        userIdentifier = parcel.readString(),
                        purchaseType = if (parcel.readInt() == 0) null else PurchaseType.valueOf(parcel.readString()!!),
                        isBulletVisible = (parcel.readInt() != 0),
                        trickyBottomSheetConfig = if (parcel.readInt() == 0) null else TrickyBottomSheetConfig.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<CosplayPaywallRequestData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
