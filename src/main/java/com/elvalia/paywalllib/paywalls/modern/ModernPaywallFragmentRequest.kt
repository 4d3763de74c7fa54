/*
 * Carries the arguments a modern paywall fragment is opened with, and writes them to and reads
 * them from a Parcel by hand. writeToParcel writes the key, cover image, source and filterId, then
 * each nullable nested object as an int flag (0 absent, 1 present) followed by that object's own
 * fields. CREATOR.createFromParcel reads the same values in the same order, so adding or moving a
 * field means changing both sides together. The cover image is a sealed type whose two variants
 * each bring their own CREATOR.
 */
package com.elvalia.paywalllib.paywalls.modern

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.paywalllib.PaywallProductInfo
import com.elvalia.paywalllib.common.model.PaywallTestData

data class ModernPaywallFragmentRequest(
    val requestKey: String,
    val coverImageData: CoverImageData,
    val source: String,
    val filterId: String?,
    val paywallTestData: PaywallTestData?,
    val paywallProductInfo: PaywallProductInfo.ModernPaywallProductInfo?
) : Parcelable {
    sealed class CoverImageData : Parcelable {
        /**
         * Parcels as one int, the resource id, read back with readInt in the same order.
         */
        data class SingleRes(val coverImageRes: Int) : CoverImageData() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(coverImageRes)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SingleRes> = object : Parcelable.Creator<SingleRes> {
                    override fun createFromParcel(parcel: Parcel) = SingleRes(parcel.readInt())
                    override fun newArray(size: Int) = arrayOfNulls<SingleRes>(size)
                }
            }
        }

        data class SingleURL(val imageURL: String) : CoverImageData() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(imageURL)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SingleURL> = object : Parcelable.Creator<SingleURL> {
                    // The cast throws if null sits at this position; writeToParcel writes the
                    // non-null imageURL, so a matching parcel never holds null here.
                    override fun createFromParcel(parcel: Parcel) =
                        SingleURL(parcel.readString() as String)

                    override fun newArray(size: Int) = arrayOfNulls<SingleURL>(size)
                }
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestKey)
        // writeParcelable records the concrete class name before the fields, which lets the reader
        // pick the SingleRes or SingleURL CREATOR.
        dest.writeParcelable(coverImageData, flags)
        dest.writeString(source)
        // filterId may be null; writeString stores the null and readString returns it, so no flag
        // is needed here.
        dest.writeString(filterId)
        val paywallTestData = paywallTestData
        // The 0/1 flag tells the reader whether test data fields follow; without it the reader
        // could not tell absence from data.
        if (paywallTestData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paywallTestData.writeToParcel(dest, flags)
        }

        val paywallProductInfo = paywallProductInfo
        if (paywallProductInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paywallProductInfo.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModernPaywallFragmentRequest> =
            object : Parcelable.Creator<ModernPaywallFragmentRequest> {
                override fun createFromParcel(parcel: Parcel): ModernPaywallFragmentRequest {
                    return ModernPaywallFragmentRequest(
                        parcel.readString() as String,
                        parcel.readParcelable<Parcelable>(ModernPaywallFragmentRequest::class.java.classLoader) as CoverImageData,
                        parcel.readString() as String,
                        parcel.readString(),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            // Reads the test data fields straight after the flag, matching the
                            // writeToParcel call on the writing side.
                            PaywallTestData.CREATOR.createFromParcel(parcel)
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            PaywallProductInfo.ModernPaywallProductInfo.CREATOR.createFromParcel(parcel)
                        }
                    )
                }

                override fun newArray(size: Int) =
                    arrayOfNulls<ModernPaywallFragmentRequest>(size)
            }
    }
}
