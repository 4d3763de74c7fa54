/*
 * Closed set of settings actions, each carrying one Int, resourceString. Every subtype implements
 * Parcelable by hand by writing only that Int, and its own companion CREATOR rebuilds the same
 * subtype from it. The parcel body never marks which subtype it is. The subtype is recovered
 * because writeParcelable in SettingsData records the class name, which selects the matching
 * CREATOR.
 */
package cosplay.ai.settings.ui.adapter

import android.os.Parcel
import android.os.Parcelable

/**
 * resourceString is open so each data subclass can override it with its own constructor property.
 * This gives each subtype equals, hashCode and copy over that Int.
 */
sealed class SettingsEvent(open val resourceString: Int) : Parcelable {

    /**
     * describeContents returns 0 because no file descriptors are written, only a single Int.
     */
    data class Faq(override val resourceString: Int) : SettingsEvent(resourceString) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(resourceString)
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static field called CREATOR on Faq,
         * which is the field unparcelling looks up. With an unnamed companion, that field would be
         * called Companion instead.
         */
        companion object CREATOR : Parcelable.Creator<Faq> {
            override fun createFromParcel(parcel: Parcel): Faq {
                return Faq(parcel.readInt())
            }

            /**
             * Returns an array of nulls of the requested size, used when typed arrays of Faq are
             * unparcelled.
             */
            override fun newArray(size: Int): Array<Faq?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Same layout as Faq: one Int, read back by Feedback's own CREATOR.
     */
    data class Feedback(override val resourceString: Int) : SettingsEvent(resourceString) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(resourceString)
        }

        companion object CREATOR : Parcelable.Creator<Feedback> {
            override fun createFromParcel(parcel: Parcel): Feedback {
                return Feedback(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Feedback?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Example: Rate(5) writes only 5. Rate.CREATOR.createFromParcel reads 5 and returns Rate(5),
     * which equals the original under data class equality.
     */
    data class Rate(override val resourceString: Int) : SettingsEvent(resourceString) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(resourceString)
        }

        companion object CREATOR : Parcelable.Creator<Rate> {
            override fun createFromParcel(parcel: Parcel): Rate {
                return Rate(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Rate?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Reading a Policy parcel with another creator, such as Terms.CREATOR, would still succeed and
     * yield Terms with the same Int, since the parcel carries nothing but that Int.
     */
    data class Policy(override val resourceString: Int) : SettingsEvent(resourceString) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(resourceString)
        }

        companion object CREATOR : Parcelable.Creator<Policy> {
            override fun createFromParcel(parcel: Parcel): Policy {
                return Policy(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Policy?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Same one-Int layout; Terms.CREATOR must be used to get Terms back.
     */
    data class Terms(override val resourceString: Int) : SettingsEvent(resourceString) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(resourceString)
        }

        companion object CREATOR : Parcelable.Creator<Terms> {
            override fun createFromParcel(parcel: Parcel): Terms {
                return Terms(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Terms?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Same one-Int layout, rebuilt by Support.CREATOR.
     */
    data class Support(override val resourceString: Int) : SettingsEvent(resourceString) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(resourceString)
        }

        companion object CREATOR : Parcelable.Creator<Support> {
            override fun createFromParcel(parcel: Parcel): Support {
                return Support(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Support?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Same one-Int layout, rebuilt by Share.CREATOR.
     */
    data class Share(override val resourceString: Int) : SettingsEvent(resourceString) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(resourceString)
        }

        companion object CREATOR : Parcelable.Creator<Share> {
            override fun createFromParcel(parcel: Parcel): Share {
                return Share(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Share?> {
                return arrayOfNulls(size)
            }
        }
    }
}
