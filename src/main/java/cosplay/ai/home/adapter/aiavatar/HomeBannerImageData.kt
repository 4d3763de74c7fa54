/*
 * Holds one home banner's image URL, texts, button label, pro flag and deeplink as adapter data,
 * and carries it through a Parcel. writeToParcel writes id, url, title, exp, button, then isPro as
 * an int, then the deeplink. CREATOR.createFromParcel reads them back in exactly that order, so a
 * new field must go at the same position in both. Equality still comes from the data class over
 * the constructor fields, while hashCode and toString are written out by hand.
 */
package cosplay.ai.home.adapter.aiavatar

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.common.data.Deeplink
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class HomeBannerImageData(
    val deeplink: Deeplink?,
    override val id: String?,
    val url: String?,
    val title: String?,
    val exp: String?,
    val button: String?,
    val isPro: Boolean
) : BaseAdapterData, Parcelable {

    // Hashing and printing list the deeplink last, unlike the constructor.
    override fun hashCode(): Int {
        // Folds each field with a multiplier of 31; a null string adds 0 before the next multiply,
        // so two banners differing only by which field is null can still hash differently.
        var result = id?.hashCode() ?: 0
        result = result * 31 + (url?.hashCode() ?: 0)
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (exp?.hashCode() ?: 0)
        result = result * 31 + (button?.hashCode() ?: 0)
        result = result * 31 + isPro.hashCode()
        result = result * 31 + (deeplink?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HomeBannerImageData(id=$id, url=$url, title=$title, exp=$exp, button=$button, isPro=$isPro, deeplink=$deeplink)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(url)
        out.writeString(title)
        out.writeString(exp)
        out.writeString(button)
        // The Boolean travels as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (isPro) 1 else 0)
        // The deeplink goes last and is read back with this class's class loader, so it must stay
        // the final write.
        out.writeParcelable(deeplink, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeBannerImageData> {
        override fun createFromParcel(parcel: Parcel): HomeBannerImageData {
            return HomeBannerImageData(
                id = parcel.readString(),
                url = parcel.readString(),
                title = parcel.readString(),
                exp = parcel.readString(),
                button = parcel.readString(),
                isPro = parcel.readInt() != 0,
                deeplink = parcel.readParcelable(HomeBannerImageData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<HomeBannerImageData?> {
            // Gives the framework an empty array of the requested size for unparcelling arrays.
            return arrayOfNulls(size)
        }
    }
}
