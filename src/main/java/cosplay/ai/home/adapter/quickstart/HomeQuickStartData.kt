/*
 * Holds one quick-start entry for a home adapter list and carries it across Parcel boundaries.
 * writeToParcel and the private Parcel constructor use the same field order, and the CREATOR
 * companion rebuilds instances through that constructor.
 */
package cosplay.ai.home.adapter.quickstart

import android.os.Parcel
import android.os.Parcelable

import androidx.media3.exoplayer.ExoPlayer

import cosplay.ai.common.data.Deeplink
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class HomeQuickStartData(override val id: String?,
                              val title: String?,
                              val deeplink: Deeplink?,
                              val isPro: Boolean,
                              var fluxVideoHasToken: Boolean) : BaseAdapterData, Parcelable {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and the parcel. An
     * instance rebuilt from a Parcel starts with a null player.
     */
    var player: ExoPlayer? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them, and booleans come back from 0/1
     * ints.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(HomeQuickStartData::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeParcelable(deeplink, flags)
        parcel.writeInt(if (isPro) 1 else 0)
        parcel.writeInt(if (fluxVideoHasToken) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeQuickStartData> {
        override fun createFromParcel(parcel: Parcel): HomeQuickStartData {
            return HomeQuickStartData(parcel)
        }

        override fun newArray(size: Int): Array<HomeQuickStartData?> {
            return arrayOfNulls(size)
        }
    }
}
