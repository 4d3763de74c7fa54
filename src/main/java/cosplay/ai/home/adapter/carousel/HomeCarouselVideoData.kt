/*
 * Holds a carousel item that plays video, with a still image URL, video URL, text, deeplink,
 * button label and pro flag, plus a runtime player. The Parcel order is id, imageUrl, videoUrl,
 * text, deeplink, button, isPro, which differs from the constructor order. createFromParcel uses
 * named arguments so it can follow the Parcel order. hashCode and toString are overridden in that
 * same Parcel order, while equals stays the data-class one over the constructor properties.
 */
package cosplay.ai.home.adapter.carousel

import android.os.Parcel
import android.os.Parcelable
import androidx.media3.exoplayer.ExoPlayer
import cosplay.ai.common.data.Deeplink
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class HomeCarouselVideoData(
    val deeplink: Deeplink?,
    override val id: String?,
    val imageUrl: String?,
    val videoUrl: String?,
    val text: String?,
    val button: String?,
    val isPro: Boolean
) : BaseAdapterData, Parcelable {

    /**
     * Not a constructor property, so it takes no part in equality, hashing, copy or parcelling; a
     * rebuilt item has no player.
     */
    var player: ExoPlayer? = null

    // Hashing and printing follow the parcel order, not the constructor order.
    override fun hashCode(): Int {
        // Each field is multiplied in by 31, with null strings counting as 0; the player is not
        // included.
        var result = id?.hashCode() ?: 0
        result = result * 31 + (imageUrl?.hashCode() ?: 0)
        result = result * 31 + (videoUrl?.hashCode() ?: 0)
        result = result * 31 + (text?.hashCode() ?: 0)
        result = result * 31 + (deeplink?.hashCode() ?: 0)
        result = result * 31 + (button?.hashCode() ?: 0)
        result = result * 31 + isPro.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeCarouselVideoData(id=$id, imageUrl=$imageUrl, videoUrl=$videoUrl, text=$text, deeplink=$deeplink, button=$button, isPro=$isPro)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(imageUrl)
        out.writeString(videoUrl)
        out.writeString(text)
        // The deeplink sits in the middle here, unlike the banner classes, and the reader follows
        // this position.
        out.writeParcelable(deeplink, flags)
        out.writeString(button)
        // The pro flag is written last, as 1 or 0.
        out.writeInt(if (isPro) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeCarouselVideoData> {
        override fun createFromParcel(parcel: Parcel): HomeCarouselVideoData {
            // The named arguments let the reads run in Parcel order whatever the constructor order
            // is.
            return HomeCarouselVideoData(
                id = parcel.readString(),
                imageUrl = parcel.readString(),
                videoUrl = parcel.readString(),
                text = parcel.readString(),
                deeplink = parcel.readParcelable(HomeCarouselVideoData::class.java.classLoader),
                button = parcel.readString(),
                isPro = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HomeCarouselVideoData?> {
            return arrayOfNulls(size)
        }
    }
}
