/*
 * Describes the cover image a paywall shows: a default image, a drawable resource id, or a remote
 * URL with a placeholder resource. Each subtype has its own CREATOR and writes only its own
 * fields. When a value is stored through writeParcelable, the class name is written first, and
 * that is how the reader picks the matching subtype.
 */
package cosplay.ai.paywall.ui.paywallmanager.model.request

import android.os.Parcel
import android.os.Parcelable

sealed class PaywallCoverImage : Parcelable {

    data object Default : PaywallCoverImage() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Default> {
            // Reads and discards the int that writeToParcel wrote, so the parcel position stays in
            // step. The singleton is returned whatever the value is.
            override fun createFromParcel(parcel: Parcel) = Default.also { parcel.readInt() }
            override fun newArray(size: Int) = arrayOfNulls<Default>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeInt(1)
        }
    }

    data class Resource(
        val resourceId: Int,
    ) : PaywallCoverImage() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Resource> {
                override fun createFromParcel(parcel: Parcel) = Resource(
                    resourceId = parcel.readInt()
                )
                override fun newArray(size: Int) = arrayOfNulls<Resource>(size)
            }
        }

        /**
         * Equality and hash depend only on resourceId, the same result the data class would give.
         */
        override fun equals(other: Any?) = other is Resource && resourceId == other.resourceId

        override fun hashCode() = resourceId.hashCode()

        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeInt(resourceId)
        }
    }

    data class URL(
        val imageURL: String?,
        val placeholder: Int,
    ) : PaywallCoverImage() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<URL> {
                override fun createFromParcel(parcel: Parcel) = URL(
                    imageURL = parcel.readString(),
                    placeholder = parcel.readInt()
                )
                override fun newArray(size: Int) = arrayOfNulls<URL>(size)
            }
        }

        override fun equals(other: Any?) =
            other is URL && imageURL == other.imageURL && placeholder == other.placeholder

        /**
         * Combines both fields, and a null URL counts as 0. For imageURL "a" and placeholder 5 the
         * result is 31 * 97 + 5 = 3012.
         */
        override fun hashCode() = 31 * (imageURL?.hashCode() ?: 0) + placeholder.hashCode()

        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            // The string goes before the int, the order in which createFromParcel reads them.
            dest.writeString(imageURL)
            dest.writeInt(placeholder)
        }
    }
}
