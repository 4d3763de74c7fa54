/*
 * Holds a paywall row for a home list adapter and flattens it into a Parcel and back.
 * writeToParcel and PaywallDataCreator.createFromParcel must handle the same fields in the same
 * order, with a presence flag before the image, or every later read shifts.
 */
package cosplay.ai.home.adapter.upgrade

import android.os.Parcel
import android.os.Parcelable

import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class HomeUpgradePaywallData(
    override val id: String? = "-2",
    var title: String? = null,
    var subtitle: String? = null,
    var image: Int? = null
) : BaseAdapterData, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(subtitle)
        // A leading 0 or 1 marks whether an image value follows, so a null image takes one int and
        // a set image takes two.
        if (image == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(image!!)
        }
    }

    class PaywallDataCreator : Parcelable.Creator<HomeUpgradePaywallData> {
        override fun createFromParcel(parcel: Parcel): HomeUpgradePaywallData {
            return HomeUpgradePaywallData(
                id = parcel.readString(),
                title = parcel.readString(),
                subtitle = parcel.readString(),
                image = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<HomeUpgradePaywallData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable lookup
         * expects to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HomeUpgradePaywallData> = PaywallDataCreator()
    }
}
