/*
 * Carries one grid tile's image, video, label, deeplink, counters and flags for a home-screen
 * adapter, and converts it to and from a Parcel. writeToParcel and the nested creator go through
 * the fields in the same fixed order. The nullable Boolean and enum fields are each preceded by an
 * int presence marker, and the enum travels as its name. The player field sits outside the
 * constructor, so it is not parceled, and a restored instance starts with it null.
 */
package cosplay.ai.home.adapter.section

import android.os.Parcel
import android.os.Parcelable
import androidx.media3.exoplayer.ExoPlayer
import cosplay.ai.common.data.Deeplink
import cosplay.ai.home.adapter.squarelist.TagEnum
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class Home4GridVideoSquareData(
    override val id: String?,
    val imageUrl: String?,
    val videoUrl: String?,
    val text: String?,
    val deeplink: Deeplink?,
    val section: String?,
    val count: Int,
    val isNew: Boolean,
    val isUserPro: Boolean?,
    val isPro: Boolean,
    val imageCount: String?,
    val videoCount: String?,
    val tagEnum: TagEnum?
) : BaseAdapterData, Parcelable {
    /**
     * Not a primary-constructor property, so equals, hashCode and toString ignore it, and an
     * instance made by copy() starts with null here.
     */
    var player: ExoPlayer? = null

    class Home4GridVideoSquareDataCreator : Parcelable.Creator<Home4GridVideoSquareData> {
        override fun createFromParcel(parcel: Parcel): Home4GridVideoSquareData {
            // Each read consumes the next value writeToParcel wrote, so this argument order must
            // match that write order exactly. Moving one field shifts every later one.
            return Home4GridVideoSquareData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Home4GridVideoSquareData::class.java.classLoader),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else (TagEnum.valueOf(parcel.readString()!!))
            )
        }

        override fun newArray(size: Int): Array<Home4GridVideoSquareData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Home4GridVideoSquareData> = Home4GridVideoSquareDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(imageUrl)
        out.writeString(videoUrl)
        out.writeString(text)
        out.writeParcelable(deeplink, flags)
        out.writeString(section)
        out.writeInt(count)
        out.writeInt(if (isNew) 1 else 0)
        // Tri-state encoding: null writes [0], false writes [1, 0] and true writes [1, 1].
        // createFromParcel decodes it by reading the marker first.
        val isUserProValue = isUserPro
        if (isUserProValue == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (isUserProValue) 1 else 0)
        }
        out.writeInt(if (isPro) 1 else 0)
        out.writeString(imageCount)
        out.writeString(videoCount)
        val tagEnumValue = tagEnum
        // The enum is stored by name. On read, a name with no matching TagEnum constant makes
        // valueOf throw IllegalArgumentException.
        if (tagEnumValue == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(tagEnumValue.name)
        }
    }
}
