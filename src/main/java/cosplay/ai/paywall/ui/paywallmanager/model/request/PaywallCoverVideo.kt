/*
 * Describes a paywall's cover video as either a remote URL or a raw resource id. Each case is
 * parcelled as its single field with its own CREATOR, and the sealed parent lets callers branch
 * over both cases exhaustively.
 */
package cosplay.ai.paywall.ui.paywallmanager.model.request

import android.os.Parcel
import android.os.Parcelable

sealed class PaywallCoverVideo : Parcelable {

    data class URL(val videoUrl: String) : PaywallCoverVideo() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<URL> {
                // The URL property is non-null, so a null string in the parcel throws
                // NullPointerException here.
                override fun createFromParcel(parcel: Parcel) = URL(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<URL>(size)
            }
        }

        override fun equals(other: Any?) = other is URL && videoUrl == other.videoUrl

        override fun hashCode() = videoUrl.hashCode()

        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeString(videoUrl)
        }
    }

    data class Resource(val videoResource: Int): PaywallCoverVideo(){

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Resource> {
                override fun createFromParcel(parcel: Parcel) = Resource(parcel.readInt())
                override fun newArray(size: Int) = arrayOfNulls<Resource>(size)
            }
        }

        /**
         * Equality and hash follow only the resource id, so two Resource values with the same id
         * compare equal and hash alike.
         */
        override fun equals(other: Any?) =
            other is Resource && videoResource == other.videoResource

        override fun hashCode() = videoResource.hashCode()

        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeInt(videoResource)
        }
    }
}
