/*
 * Describes one image tile in the home square list: its link target, audience tag, counts, flags
 * and display text. It writes itself to a Parcel and reads itself back. writeToParcel and
 * createFromParcel must visit the fields in one fixed order, and nullable Boolean and enum values
 * are preceded by a presence int. The shorter constructor fills type with null and
 * isBackgroundExist with false.
 */
package cosplay.ai.home.adapter.squarelist

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.common.data.Deeplink
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class HomeSquareListItemData(
    val deeplink: Deeplink?,
    val tagEnum: TagEnum?,
    val isUserPro: Boolean?,
    override val id: String?,
    val url: String?,
    val text: String?,
    val type: String?,
    val section: String?,
    val imageCount: String?,
    val videoCount: String?,
    val isPro: Boolean,
    val isNew: Boolean,
    val isBackgroundExist: Boolean,
) : BaseAdapterData, Parcelable {

    constructor(
        deeplink: Deeplink?,
        tagEnum: TagEnum?,
        isUserPro: Boolean?,
        id: String?,
        url: String?,
        text: String?,
        section: String?,
        imageCount: String?,
        videoCount: String?,
        isPro: Boolean,
        isNew: Boolean
    ) : this(
        deeplink = deeplink,
        tagEnum = tagEnum,
        isUserPro = isUserPro,
        id = id,
        url = url,
        text = text,
        type = null,
        isPro = isPro,
        isNew = isNew,
        section = section,
        imageCount = imageCount,
        videoCount = videoCount,
        isBackgroundExist = false
    )

    // Fields are listed in declaration order, which differs from the constructor's parameter order.
    override fun toString(): String =
        "HomeSquareListItemData(id=$id, url=$url, text=$text, type=$type, isPro=$isPro, " +
            "deeplink=$deeplink, isUserPro=$isUserPro, section=$section, isNew=$isNew, " +
            "imageCount=$imageCount, videoCount=$videoCount, tagEnum=$tagEnum, " +
            "isBackgroundExist=$isBackgroundExist)"

    /**
     * Combines all thirteen constructor properties with the 31 multiplier, counting nulls as 0;
     * for example, an id of "a" starts result at "a".hashCode() = 97 before url is folded in.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = result * 31 + (url?.hashCode() ?: 0)
        result = result * 31 + (text?.hashCode() ?: 0)
        result = result * 31 + (type?.hashCode() ?: 0)
        result = result * 31 + isPro.hashCode()
        result = result * 31 + (deeplink?.hashCode() ?: 0)
        result = result * 31 + (isUserPro?.hashCode() ?: 0)
        result = result * 31 + (section?.hashCode() ?: 0)
        result = result * 31 + isNew.hashCode()
        result = result * 31 + (imageCount?.hashCode() ?: 0)
        result = result * 31 + (videoCount?.hashCode() ?: 0)
        result = result * 31 + (tagEnum?.hashCode() ?: 0)
        result = result * 31 + isBackgroundExist.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(text)
        parcel.writeString(type)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero value
        // as true.
        parcel.writeInt(if (isPro) 1 else 0)
        parcel.writeParcelable(deeplink, flags)
        // A nullable Boolean needs two ints: 0 alone means null, while 1 followed by 0 or 1
        // carries the value, so null, false and true stay distinct.
        isUserPro?.let { isUserPro ->
            parcel.writeInt(1)
            parcel.writeInt(if (isUserPro) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(section)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeString(imageCount)
        parcel.writeString(videoCount)
        // The enum is stored by its constant name, not its tag string, so the reader uses valueOf
        // rather than TagEnum.fromTag, and renaming a constant changes what is written.
        tagEnum?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isBackgroundExist) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeSquareListItemData> {
        override fun createFromParcel(parcel: Parcel): HomeSquareListItemData {
            val id = parcel.readString()
            val url = parcel.readString()
            val text = parcel.readString()
            val type = parcel.readString()
            val isPro = parcel.readInt() != 0
            // Read with this class's class loader, matching the writeParcelable call in
            // writeToParcel; a null deeplink round-trips as null.
            val deeplink = parcel.readParcelable<Deeplink>(HomeSquareListItemData::class.java.classLoader)
            val isUserPro = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            }
            val section = parcel.readString()
            val isNew = parcel.readInt() != 0
            val imageCount = parcel.readString()
            val videoCount = parcel.readString()
            // valueOf throws IllegalArgumentException if the stored name matches no TagEnum
            // constant, for example after a constant is renamed.
            val tagEnum = if (parcel.readInt() != 0) TagEnum.valueOf(parcel.readString()!!) else null
            val isBackgroundExist = parcel.readInt() != 0
            return HomeSquareListItemData(
                deeplink = deeplink,
                tagEnum = tagEnum,
                isUserPro = isUserPro,
                id = id,
                url = url,
                text = text,
                type = type,
                section = section,
                imageCount = imageCount,
                videoCount = videoCount,
                isPro = isPro,
                isNew = isNew,
                isBackgroundExist = isBackgroundExist,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<HomeSquareListItemData>(size)
    }
}
