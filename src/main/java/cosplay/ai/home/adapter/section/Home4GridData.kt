/*
 * Describes one tile of a home grid section, with pro, new, blurry and count values, and makes it
 * Parcelable. writeToParcel writes the twelve constructor values in declaration order, and the
 * private Parcel constructor reads them back in that same order through CREATOR. Adding or moving
 * a field means changing both together.
 */
package cosplay.ai.home.adapter.section

import android.os.Parcel
import android.os.Parcelable

import cosplay.ai.common.data.Deeplink
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class Home4GridData(override val id: String?,
                         val url: String?,
                         val text: String?,
                         val type: String?,
                         val isPro: Boolean,
                         val deeplink: Deeplink?,
                         var isUserPro: Boolean?,
                         val count: Int,
                         val section: String?,
                         val isNew: Boolean,
                         val isBlurry: Boolean,
                         val totalCount: Int) : BaseAdapterData, Parcelable {

    /**
     * Convenience form for callers without a type. It passes null for type and keeps every other
     * argument in place.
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
            isBlurry: Boolean,
            totalCount: Int
    ) : this(id, url, text, null, isPro, deeplink, isUserPro, count, section, isNew, isBlurry, totalCount)

    /**
     * Each read consumes the next slot, so a mismatch with writeToParcel shifts every later field.
     * Booleans are decoded as nonzero ints.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readParcelable(Home4GridData::class.java.classLoader),
            // presence flag first, then the value
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(text)
        parcel.writeString(type)
        parcel.writeInt(if (isPro) 1 else 0)
        parcel.writeParcelable(deeplink, flags)
        // A nullable Boolean takes one or two ints: null writes [0], true writes [1, 1] and false
        // writes [1, 0]. This matches the flag check in the Parcel constructor.
        if(isUserPro == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isUserPro == true) 1 else 0)
        }
        parcel.writeInt(count)
        parcel.writeString(section)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (isBlurry) 1 else 0)
        // Written last, so it is the final readInt in the Parcel constructor.
        parcel.writeInt(totalCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Home4GridData> {
        override fun createFromParcel(parcel: Parcel): Home4GridData {
            return Home4GridData(parcel)
        }

        override fun newArray(size: Int): Array<Home4GridData?> {
            return arrayOfNulls(size)
        }
    }
}
