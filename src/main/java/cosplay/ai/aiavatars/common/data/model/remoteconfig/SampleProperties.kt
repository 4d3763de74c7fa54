/*
 * Carries five optional text fields through an Android Parcel as plain strings: an asset
 * reference, plus a title and a subtitle, each paired with a localization id.
 */
package cosplay.ai.aiavatars.common.data.model.remoteconfig

import android.os.Parcel
import android.os.Parcelable

data class SampleProperties(
    val sample_asset: String?,
    val title: String?,
    val title_localization_id: String?,
    val subtitle: String?,
    val subtitle_localization_id: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(sample_asset)
        writeString(title)
        writeString(title_localization_id)
        writeString(subtitle)
        writeString(subtitle_localization_id)
    }

    companion object CREATOR : Parcelable.Creator<SampleProperties> {
        override fun createFromParcel(parcel: Parcel): SampleProperties = with(parcel) {
            // Arguments are read by position, so their order must match writeToParcel exactly.
            // Parcel string writes keep null, so no presence flags are needed here.
            SampleProperties(
                readString(),
                readString(),
                readString(),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<SampleProperties?> = arrayOfNulls(size)
    }
}
