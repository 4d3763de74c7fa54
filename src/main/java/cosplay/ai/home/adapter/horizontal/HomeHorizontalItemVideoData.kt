/*
 * Holds a horizontal-row video item, with image and video urls, link, labels and flags, as a
 * Parcelable adapter item. writeToParcel and CREATOR share the order id, imageUrl, videoUrl, text,
 * deeplink, section, isNew, isPro, isUserPro; here isUserPro comes last, unlike in the image item.
 * The player field is not in the constructor, equals, hashCode, toString or the Parcel. So a
 * parceled copy always starts with no player, and two items that differ only in player are equal.
 */
package cosplay.ai.home.adapter.horizontal

import android.os.Parcel
import android.os.Parcelable
import androidx.media3.exoplayer.ExoPlayer
import cosplay.ai.common.data.Deeplink
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

class HomeHorizontalItemVideoData(
    val deeplink: Deeplink?,
    val isUserPro: Boolean?,
    override val id: String?,
    val imageUrl: String?,
    val videoUrl: String?,
    val text: String?,
    val section: String?,
    val isNew: Boolean,
    val isPro: Boolean
) : BaseAdapterData, Parcelable {

    /**
     * Runtime-only slot for an ExoPlayer attached to this item; it starts as null and is never
     * written to the Parcel.
     */
    var player: ExoPlayer? = null

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        result = 31 * result + (section?.hashCode() ?: 0)
        result = 31 * result + isNew.hashCode()
        result = 31 * result + isPro.hashCode()
        // isUserPro is hashed last here, while the comparison order in equals differs; this does
        // not matter, because both cover the same nine fields.
        result = 31 * result + (isUserPro?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeHorizontalItemVideoData) return false
        if (id != other.id) return false
        if (imageUrl != other.imageUrl) return false
        if (videoUrl != other.videoUrl) return false
        if (text != other.text) return false
        if (deeplink != other.deeplink) return false
        if (section != other.section) return false
        if (isNew != other.isNew) return false
        if (isPro != other.isPro) return false
        if (isUserPro != other.isUserPro) return false
        return true
    }

    override fun toString(): String {
        return "HomeHorizontalItemVideoData(id=$id, imageUrl=$imageUrl, videoUrl=$videoUrl, text=$text, deeplink=$deeplink, section=$section, isNew=$isNew, isPro=$isPro, isUserPro=$isUserPro)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.imageUrl)
        out.writeString(this.videoUrl)
        out.writeString(this.text)
        // A null deeplink is written as a null marker and read back as null by readParcelable in
        // CREATOR.
        out.writeParcelable(this.deeplink, flags)
        out.writeString(this.section)
        out.writeInt(if (this.isNew) 1 else 0)
        out.writeInt(if (this.isPro) 1 else 0)
        // Nullable Boolean: a presence flag, followed by the value when present
        out.writeInt(
            if (this.isUserPro == null) {
                0
            } else {
                out.writeInt(1)
                if (this.isUserPro) 1 else 0
            }
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeHorizontalItemVideoData> = object :
            Parcelable.Creator<HomeHorizontalItemVideoData> {
            override fun createFromParcel(parcel: Parcel): HomeHorizontalItemVideoData {
                return HomeHorizontalItemVideoData(
                    id = parcel.readString(),
                    imageUrl = parcel.readString(),
                    videoUrl = parcel.readString(),
                    text = parcel.readString(),
                    deeplink = parcel.readParcelable(HomeHorizontalItemVideoData::class.java.classLoader),
                    section = parcel.readString(),
                    isNew = parcel.readInt() != 0,
                    isPro = parcel.readInt() != 0,
                    isUserPro = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<HomeHorizontalItemVideoData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
