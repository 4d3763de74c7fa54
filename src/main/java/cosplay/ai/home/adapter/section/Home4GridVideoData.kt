/*
 * Describes one grid tile that pairs an image URL with a video URL and holds an ExoPlayer slot
 * beside its data, and makes the data Parcelable. writeToParcel and the private Parcel constructor
 * share the constructor's field order, and CREATOR rebuilds instances through that constructor.
 */
package cosplay.ai.home.adapter.section

import android.os.Parcel
import android.os.Parcelable

import androidx.media3.exoplayer.ExoPlayer

import cosplay.ai.common.data.Deeplink
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class Home4GridVideoData(override val id: String?,
                              val imageUrl: String?,
                              val videoUrl: String?,
                              val text: String?,
                              val deeplink: Deeplink?,
                              val section: String?,
                              val count: Int,
                              val isNew: Boolean,
                              val isUserPro: Boolean?,
                              val isPro: Boolean) : BaseAdapterData, Parcelable {
    /**
     * Kept outside the primary constructor, so equals, hashCode, copy and the parcel skip it.
     * Unparceled copies start with no player.
     */
    var player: ExoPlayer? = null

    /**
     * Reads mirror writeToParcel one for one. The deeplink is a nested Parcelable read with this
     * class's class loader.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(Home4GridVideoData::class.java.classLoader),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt() != 0,
            // presence flag first, then the value
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readInt()!=0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(videoUrl)
        parcel.writeString(text)
        parcel.writeParcelable(deeplink, flags)
        parcel.writeString(section)
        parcel.writeInt(count)
        parcel.writeInt(if (isNew) 1 else 0)
        // null writes [0], true writes [1, 1] and false writes [1, 0]. The reader checks the first
        // int before reading a second.
        if(isUserPro == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isUserPro == true) 1 else 0)
        }
        parcel.writeInt(if(isPro) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Home4GridVideoData> {
        override fun createFromParcel(parcel: Parcel): Home4GridVideoData {
            return Home4GridVideoData(parcel)
        }

        override fun newArray(size: Int): Array<Home4GridVideoData?> {
            return arrayOfNulls(size)
        }
    }
}
