/*
 * Describes the paywall screen setups as a closed set of variants, each carrying a cover image and
 * a weekly-trial flag plus its own text resource ids or media, and each implementing Parcelable by
 * hand so it can be passed through Android parcels. In every variant the private Parcel
 * constructor must read the same fields, in the same order and types, as writeToParcel writes
 * them; any mismatch silently shifts later values. The consumable variants fix the trial flag to
 * false and never write it to the parcel.
 */
package cosplay.ai.paywall.ui.paywallmanager.model.request

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the class is sealed, a when over a PaywallUiData value can cover all five variants
 * without an else branch. The base fields are open so each data class can declare them in its own
 * constructor.
 */
sealed class PaywallUiData(
    open val paywallCoverImage: PaywallCoverImage,
    open val isWeeklyTrial: Boolean
) : Parcelable {

    data class Default(
        override val paywallCoverImage: PaywallCoverImage,
        override val isWeeklyTrial: Boolean
    ) : PaywallUiData(paywallCoverImage, isWeeklyTrial) {
        /**
         * Reads fields in the order writeToParcel writes them. readParcelable uses this class's
         * loader to resolve the cover image class, and the !! throws if the parcel holds a null
         * there.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readParcelable(Default::class.java.classLoader)!!,
            parcel.readInt() != 0
        )

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(paywallCoverImage, flags)
            out.writeInt(if (isWeeklyTrial) 1 else 0)
        }

        /**
         * Returns 0 because none of the written fields needs special marshalling, such as a file
         * descriptor.
         */
        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Default> {
                override fun createFromParcel(parcel: Parcel) = Default(parcel)
                override fun newArray(size: Int) = arrayOfNulls<Default>(size)
            }
        }
    }

    data class Custom(
        val headerId: Int,
        val subtitleId: Int,
        val buttonTextId: Int,
        override val paywallCoverImage: PaywallCoverImage,
        override val isWeeklyTrial: Boolean
    ) : PaywallUiData(paywallCoverImage, isWeeklyTrial) {
        /**
         * Order is header, subtitle, button text, cover image, flag, matching writes 53 to 57; for
         * example, swapping the first two reads would swap the header and subtitle texts.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readParcelable(Custom::class.java.classLoader)!!,
            parcel.readInt() != 0
        )

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(headerId)
            out.writeInt(subtitleId)
            out.writeInt(buttonTextId)
            out.writeParcelable(paywallCoverImage, flags)
            out.writeInt(if (isWeeklyTrial) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Custom> {
                override fun createFromParcel(parcel: Parcel) = Custom(parcel)
                override fun newArray(size: Int) = arrayOfNulls<Custom>(size)
            }
        }
    }
    data class CustomButton(
        val buttonTextId: Int,
        override val paywallCoverImage: PaywallCoverImage,
        override val isWeeklyTrial: Boolean
    ) : PaywallUiData(paywallCoverImage, isWeeklyTrial) {
        /**
         * Reads the button text id first, then the image, then the flag, mirroring writes 82 to
         * 84.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readParcelable(CustomButton::class.java.classLoader)!!,
            parcel.readInt() != 0
        )

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(buttonTextId)
            out.writeParcelable(paywallCoverImage, flags)
            out.writeInt(if (isWeeklyTrial) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CustomButton> {
                override fun createFromParcel(parcel: Parcel) = CustomButton(parcel)
                override fun newArray(size: Int) = arrayOfNulls<CustomButton>(size)
            }
        }
    }

    /**
     * Passes false to the base class, so isWeeklyTrial is always false for this variant and is not
     * part of its parcel.
     */
    data class CustomConsumable(
        val headerId: Int,
        val subtitleId: Int,
        val productExp: Int,
        val productExpArg: String?,
        override val paywallCoverImage: PaywallCoverImage
    ) : PaywallUiData(paywallCoverImage, false) {
        /**
         * readString may return null, which fits the nullable productExpArg written by
         * writeString.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readParcelable(CustomConsumable::class.java.classLoader)!!
        )

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(headerId)
            out.writeInt(subtitleId)
            out.writeInt(productExp)
            out.writeString(productExpArg)
            out.writeParcelable(paywallCoverImage, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CustomConsumable> {
                override fun createFromParcel(parcel: Parcel) = CustomConsumable(parcel)
                override fun newArray(size: Int) = arrayOfNulls<CustomConsumable>(size)
            }
        }
    }

    data class CustomConsumableVideo(
        val headerId: Int,
        val subtitleId: Int,
        override val paywallCoverImage: PaywallCoverImage,
        val paywallCoverVideo: PaywallCoverVideo
    ) : PaywallUiData(paywallCoverImage, false) {
        private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readParcelable(CustomConsumableVideo::class.java.classLoader)!!,
            parcel.readParcelable(CustomConsumableVideo::class.java.classLoader)!!
        )

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(headerId)
            out.writeInt(subtitleId)
            out.writeParcelable(paywallCoverImage, flags)
            out.writeParcelable(paywallCoverVideo, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CustomConsumableVideo> {
                override fun createFromParcel(parcel: Parcel) = CustomConsumableVideo(parcel)
                override fun newArray(size: Int) = arrayOfNulls<CustomConsumableVideo>(size)
            }
        }
    }
}
