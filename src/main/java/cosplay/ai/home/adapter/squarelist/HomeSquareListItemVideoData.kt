/*
 * Describes one video tile in the home square list: a preview image URL, a video URL, an audience
 * tag, counts and flags. It writes itself to a Parcel and reads itself back. writeToParcel and
 * createFromParcel share one field order, and nullable Boolean and enum values are preceded by a
 * presence int. The player property sits outside the constructor, so it is left out of the parcel,
 * the generated equals and copy, and the custom hashCode and toString. A restored or copied
 * instance therefore starts with player null.
 */
package cosplay.ai.home.adapter.squarelist

import android.os.Parcel
import android.os.Parcelable
import androidx.media3.exoplayer.ExoPlayer
import cosplay.ai.common.data.Deeplink
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class HomeSquareListItemVideoData(
    val deeplink: Deeplink?,
    val tagEnum: TagEnum?,
    val isUserPro: Boolean?,
    override val id: String?,
    val imageUrl: String?,
    val videoUrl: String?,
    val text: String?,
    val section: String?,
    val imageCount: String?,
    val videoCount: String?,
    val isNew: Boolean,
    val isPro: Boolean,
    val isBackgroundExist: Boolean,
) : BaseAdapterData, Parcelable {

    /**
     * Mutable and not part of the value: two tiles with different players still compare equal, and
     * nothing in this class releases the player.
     */
    var player: ExoPlayer? = null

    /**
     * Leaves isBackgroundExist false; the parcel reader goes through the primary constructor to
     * restore a stored true.
     */
    constructor(
        deeplink: Deeplink?,
        tagEnum: TagEnum?,
        isUserPro: Boolean?,
        id: String?,
        imageUrl: String?,
        videoUrl: String?,
        text: String?,
        section: String?,
        imageCount: String?,
        videoCount: String?,
        isNew: Boolean,
        isPro: Boolean
    ) : this(
        deeplink = deeplink,
        tagEnum = tagEnum,
        isUserPro = isUserPro,
        id = id,
        imageUrl = imageUrl,
        videoUrl = videoUrl,
        text = text,
        imageCount = imageCount,
        videoCount = videoCount,
        isNew = isNew,
        isPro = isPro,
        section = section,
        isBackgroundExist = false
    )

    // Fields are listed in declaration order, which differs from the constructor's parameter order.
    override fun toString(): String =
        "HomeSquareListItemVideoData(id=$id, imageUrl=$imageUrl, videoUrl=$videoUrl, text=$text, " +
            "deeplink=$deeplink, section=$section, isNew=$isNew, isPro=$isPro, isUserPro=$isUserPro, " +
            "imageCount=$imageCount, videoCount=$videoCount, tagEnum=$tagEnum, " +
            "isBackgroundExist=$isBackgroundExist)"

    /**
     * Folds all thirteen constructor properties with the 31 multiplier, null as 0, in the same
     * order toString lists them; player takes no part.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = result * 31 + (imageUrl?.hashCode() ?: 0)
        result = result * 31 + (videoUrl?.hashCode() ?: 0)
        result = result * 31 + (text?.hashCode() ?: 0)
        result = result * 31 + (deeplink?.hashCode() ?: 0)
        result = result * 31 + (section?.hashCode() ?: 0)
        result = result * 31 + isNew.hashCode()
        result = result * 31 + isPro.hashCode()
        result = result * 31 + (isUserPro?.hashCode() ?: 0)
        result = result * 31 + (imageCount?.hashCode() ?: 0)
        result = result * 31 + (videoCount?.hashCode() ?: 0)
        result = result * 31 + (tagEnum?.hashCode() ?: 0)
        result = result * 31 + isBackgroundExist.hashCode()
        return result
    }

    /**
     * The order here differs from the image tile: section follows deeplink and isNew comes before
     * isPro, and createFromParcel repeats exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(videoUrl)
        parcel.writeString(text)
        parcel.writeParcelable(deeplink, flags)
        parcel.writeString(section)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (isPro) 1 else 0)
        // 0 alone marks a null isUserPro; 1 is followed by the value as 0 or 1, so a stored 1, 0
        // restores false.
        isUserPro?.let { isUserPro ->
            parcel.writeInt(1)
            parcel.writeInt(if (isUserPro) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(imageCount)
        parcel.writeString(videoCount)
        // Stored as the constant name, so createFromParcel uses valueOf; a name with no matching
        // constant makes valueOf throw IllegalArgumentException.
        tagEnum?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isBackgroundExist) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeSquareListItemVideoData> {
        override fun createFromParcel(parcel: Parcel): HomeSquareListItemVideoData {
            val id = parcel.readString()
            val imageUrl = parcel.readString()
            val videoUrl = parcel.readString()
            val text = parcel.readString()
            // A null deeplink written by writeParcelable comes back as null here.
            val deeplink = parcel.readParcelable<Deeplink>(HomeSquareListItemVideoData::class.java.classLoader)
            val section = parcel.readString()
            val isNew = parcel.readInt() != 0
            val isPro = parcel.readInt() != 0
            val isUserPro = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            }
            val imageCount = parcel.readString()
            val videoCount = parcel.readString()
            val tagEnum = if (parcel.readInt() != 0) {
                TagEnum.valueOf(parcel.readString()!!)
            } else {
                null
            }
            // Read last because writeToParcel writes it last; reading any field out of order would
            // shift every later value.
            val isBackgroundExist = parcel.readInt() != 0
            return HomeSquareListItemVideoData(
                deeplink = deeplink,
                tagEnum = tagEnum,
                isUserPro = isUserPro,
                id = id,
                imageUrl = imageUrl,
                videoUrl = videoUrl,
                text = text,
                section = section,
                imageCount = imageCount,
                videoCount = videoCount,
                isNew = isNew,
                isPro = isPro,
                isBackgroundExist = isBackgroundExist,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<HomeSquareListItemVideoData>(size)
    }
}
