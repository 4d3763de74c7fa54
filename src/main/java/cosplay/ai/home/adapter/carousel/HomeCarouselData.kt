/*
 * Holds one carousel item: image URL, text, pro flag, deeplink and button label, moved through a
 * Parcel. Fields are written in constructor order, with the deeplink between the pro flag and the
 * button. createFromParcel reads in that same order. HomeListCarouselData writes and reads these
 * items inline through writeToParcel and this CREATOR.
 */
package cosplay.ai.home.adapter.carousel

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.common.data.Deeplink
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class HomeCarouselData(
    override val id: String?,
    val url: String?,
    val text: String?,
    val isPro: Boolean,
    val deeplink: Deeplink?,
    val button: String?
) : BaseAdapterData, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(url)
        out.writeString(text)
        out.writeInt(if (isPro) 1 else 0)
        out.writeParcelable(deeplink, flags)
        // The button comes after the deeplink, so the reader must take the parcelable first or
        // every later read shifts.
        out.writeString(button)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeCarouselData> {
        override fun createFromParcel(parcel: Parcel): HomeCarouselData {
            return HomeCarouselData(
                id = parcel.readString(),
                url = parcel.readString(),
                text = parcel.readString(),
                isPro = parcel.readInt() != 0,
                deeplink = parcel.readParcelable(HomeCarouselData::class.java.classLoader),
                button = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HomeCarouselData?> {
            // Returns an empty array of the requested size.
            return arrayOfNulls(size)
        }
    }
}
