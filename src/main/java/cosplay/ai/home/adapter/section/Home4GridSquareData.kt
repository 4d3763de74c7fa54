/*
 * Describes one square grid tile carrying the Home4GridData values plus image and video count
 * strings and an optional TagEnum, and makes it Parcelable. writeToParcel and the private Parcel
 * constructor walk the fifteen fields in declaration order, writing a presence int before
 * isUserPro and before tagEnum. CREATOR builds instances through that constructor.
 */
package cosplay.ai.home.adapter.section

import android.os.Parcel
import android.os.Parcelable

import cosplay.ai.common.data.Deeplink
import cosplay.ai.home.adapter.squarelist.TagEnum
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class Home4GridSquareData(override val id: String?,
                         val url: String?,
                         val text: String?,
                         val type: String?,
                         val isPro: Boolean,
                         val deeplink: Deeplink?,
                         val isUserPro: Boolean?,
                         val count: Int,
                         val section: String?,
                         val isNew: Boolean,
                         val isBlurry: Boolean,
                         val totalCount: Int,
                         val imageCount:String?,
                         val videoCount: String?,
                         val tagEnum: TagEnum?) : BaseAdapterData, Parcelable {

    /**
     * Shorter form with no type or isBlurry parameter. It passes null for type and false for
     * isBlurry, so tiles built this way are never blurry.
     */
    constructor(
            id: String?,
            url: String?,
            text: String?,
            isPro: Boolean,
            deeplink: Deeplink?,
            isUserPro: Boolean?,
            count: Int,
            section: String?,
            isNew: Boolean,
            totalCount: Int,
            imageCount: String?,
            videoCount: String?,
            tagEnum: TagEnum?
    ) : this(id, url, text, null, isPro, deeplink, isUserPro, count, section, isNew, false, totalCount, imageCount,videoCount, tagEnum)

    /**
     * The final argument reads the presence int and reads the enum name only when that int is
     * nonzero. TagEnum.valueOf throws IllegalArgumentException if the stored name matches no
     * constant.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readParcelable(Home4GridSquareData::class.java.classLoader),
            // presence flag first, then the value
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it!=0 }?.let { TagEnum.valueOf(parcel.readString()!!)}
            )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(text)
        parcel.writeString(type)
        parcel.writeInt(if (isPro) 1 else 0)
        parcel.writeParcelable(deeplink, flags)
        // null writes [0], true writes [1, 1] and false writes [1, 0].
        if(isUserPro == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isUserPro == true) 1 else 0)
        }
        parcel.writeInt(count)
        parcel.writeString(section)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (isBlurry) 1 else 0)
        parcel.writeInt(totalCount)
        // Count values are kept as strings, so a null count survives the round trip as null.
        parcel.writeString(imageCount)
        parcel.writeString(videoCount)
        // The enum travels by its name string: a present tag writes [1, name], and an absent one
        // writes [0] with no string.
        if(tagEnum == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(tagEnum.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Home4GridSquareData> {
        override fun createFromParcel(parcel: Parcel): Home4GridSquareData {
            return Home4GridSquareData(parcel)
        }

        override fun newArray(size: Int): Array<Home4GridSquareData?> {
            return arrayOfNulls(size)
        }
    }
}
