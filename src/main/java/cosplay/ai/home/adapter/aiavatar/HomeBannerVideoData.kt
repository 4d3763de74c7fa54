/*
 * Holds one video home banner: image and video URLs, texts, button label, pro flag and deeplink,
 * plus a player handle held outside the constructor. writeToParcel writes the constructor fields
 * in constructor order with isPro as an int. CREATOR reads them back in that same order. Equality,
 * hashing and printing come from the data class.
 */
package cosplay.ai.home.adapter.aiavatar

import android.os.Parcel
import android.os.Parcelable
import androidx.media3.exoplayer.ExoPlayer
import cosplay.ai.common.data.Deeplink
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class HomeBannerVideoData(
    override val id: String?,
    val imageUrl: String?,
    val videoUrl: String?,
    val title: String?,
    val exp: String?,
    val button: String?,
    val isPro: Boolean,
    val deeplink: Deeplink?
) : BaseAdapterData, Parcelable {

    /**
     * Declared in the body, so it is left out of equals, hashCode, toString, copy and the Parcel;
     * an instance rebuilt from a Parcel or copied always starts with a null player.
     */
    var player: ExoPlayer? = null

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(imageUrl)
        out.writeString(videoUrl)
        out.writeString(title)
        out.writeString(exp)
        out.writeString(button)
        // 1 for true, 0 for false; any nonzero read back becomes true.
        out.writeInt(if (isPro) 1 else 0)
        out.writeParcelable(deeplink, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeBannerVideoData> {
        override fun createFromParcel(parcel: Parcel): HomeBannerVideoData {
            return HomeBannerVideoData(
                id = parcel.readString(),
                imageUrl = parcel.readString(),
                videoUrl = parcel.readString(),
                title = parcel.readString(),
                exp = parcel.readString(),
                button = parcel.readString(),
                isPro = parcel.readInt() != 0,
                deeplink = parcel.readParcelable(HomeBannerVideoData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<HomeBannerVideoData?> {
            return arrayOfNulls(size)
        }
    }
}
