/*
 * Carries a paywall's launch arguments as a Parcelable so they can travel in an Intent or Bundle.
 * writeToParcel and CREATOR.createFromParcel must stay in step, field by field.
 */
package cosplay.ai.paywall.data

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.common.data.Deeplink

data class PaywallData(var destination: String? = null,
                       var deeplink: Deeplink? = null,
                       var ref: String? = null,
                       var filter: String? = null,
                       var path: String?,
                       var customImage: String? = null,
                       var paywallId: String? = null) : Parcelable {

    /**
     * Fields are written in constructor order. createFromParcel reads them back by position, so
     * any added, removed or reordered field must change both methods together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(destination)
        out.writeParcelable(deeplink, flags)
        out.writeString(ref)
        out.writeString(filter)
        out.writeString(path)
        out.writeString(customImage)
        out.writeString(paywallId)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaywallData> {
        override fun createFromParcel(parcel: Parcel): PaywallData {
            return PaywallData(
                parcel.readString(),
                parcel.readParcelable(PaywallData::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<PaywallData?> {
            return arrayOfNulls(size)
        }
    }
}
