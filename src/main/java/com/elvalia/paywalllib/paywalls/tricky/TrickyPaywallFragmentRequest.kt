/*
 * Holds the arguments a tricky paywall screen is opened with, as a Parcelable so they can be put
 * in a Bundle. writeToParcel and the Parcel constructor must handle the fields in the same order:
 * the key, the cover image, the source and ids as strings, then each nullable object behind an int
 * marker, then the bullet flag. CREATOR passes parcels to that constructor. The nested cover image
 * and bottom sheet config types carry their own CREATORs.
 */
package com.elvalia.paywalllib.paywalls.tricky

import android.os.Parcel
import android.os.Parcelable

import com.elvalia.paywalllib.PaywallProductInfo
import com.elvalia.paywalllib.common.model.PaywallTestData

data class TrickyPaywallFragmentRequest(
    val requestKey: String,
    val coverImageData: CoverImageData,
    val source: String,
    val filterId: String?,
    val paywallId: String?,
    val paywallTestData: PaywallTestData?,
    val paywallProductInfo: PaywallProductInfo.TrickyPaywallProductInfo?,
    val isBulletEnabled: Boolean,
    val trickyBottomSheetConfig: TrickyBottomSheetConfig?
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and a change to one side
     * must be made on the other, or later reads pick up the wrong values. requestKey and source
     * are non-null, so the !! throws if a null string is read there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable<CoverImageData>(TrickyPaywallFragmentRequest::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.run {
            // A 0 marker means null was stored and no payload follows; any other value means the
            // object's own fields come next, e.g. marker 1 followed by the PaywallTestData fields.
            if (readInt() == 0) null else PaywallTestData.CREATOR.createFromParcel(this)
        },
        parcel.run {
            if (readInt() == 0) null else PaywallProductInfo.TrickyPaywallProductInfo.CREATOR.createFromParcel(this)
        },
        parcel.readInt() != 0,
        parcel.run {
            // The test is written the other way round from the two above but means the same thing:
            // 0 is null, anything else is followed by a config.
            if (readInt() != 0) TrickyBottomSheetConfig.createFromParcel(this) else null
        }
    )

    /**
     * writeParcelable stores the concrete subclass name before its fields, so reading with a class
     * loader finds the matching nested CREATOR; each subclass writes only its own values.
     */
    sealed class CoverImageData : Parcelable {
        data class Single(val imageResId: Int) : CoverImageData() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(imageResId)
            }

            companion object CREATOR : Parcelable.Creator<Single> {
                override fun createFromParcel(parcel: Parcel): Single {
                    return Single(parcel.readInt())
                }

                override fun newArray(size: Int): Array<Single?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class BeforeAfter(
            val beforeImage: Int,
            val afterImage: Int
        ) : CoverImageData() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(beforeImage)
                parcel.writeInt(afterImage)
            }

            companion object CREATOR : Parcelable.Creator<BeforeAfter> {
                override fun createFromParcel(parcel: Parcel): BeforeAfter {
                    // Kotlin evaluates arguments left to right, so the first int read becomes
                    // beforeImage, matching the write order.
                    return BeforeAfter(parcel.readInt(), parcel.readInt())
                }

                override fun newArray(size: Int): Array<BeforeAfter?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class SingleRemote(
            val imageUrl: String
        ) : CoverImageData() {
            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(imageUrl)
            }

            companion object CREATOR : Parcelable.Creator<SingleRemote> {
                /**
                 * Throws if the parcel holds a null string at this point.
                 */
                override fun createFromParcel(parcel: Parcel) = SingleRemote(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<SingleRemote?>(size)
            }
        }
    }

    data class TrickyBottomSheetConfig(
        val paywallId: String? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(parcel.readString())

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(paywallId)
        }

        companion object CREATOR : Parcelable.Creator<TrickyBottomSheetConfig> {
            override fun createFromParcel(parcel: Parcel): TrickyBottomSheetConfig {
                return TrickyBottomSheetConfig(parcel)
            }

            override fun newArray(size: Int): Array<TrickyBottomSheetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestKey)
        parcel.writeParcelable(coverImageData, flags)
        parcel.writeString(source)
        parcel.writeString(filterId)
        parcel.writeString(paywallId)

        // Each nullable object gets an int marker: 1 followed by its fields when present, a lone 0
        // when null.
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

        // Stored as 1 or 0; the constructor reads any nonzero int as true.
        parcel.writeInt(if (isBulletEnabled) 1 else 0)

        if (trickyBottomSheetConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            trickyBottomSheetConfig.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TrickyPaywallFragmentRequest> {
        override fun createFromParcel(parcel: Parcel): TrickyPaywallFragmentRequest {
            return TrickyPaywallFragmentRequest(parcel)
        }

        override fun newArray(size: Int): Array<TrickyPaywallFragmentRequest?> {
            return arrayOfNulls(size)
        }
    }
}
