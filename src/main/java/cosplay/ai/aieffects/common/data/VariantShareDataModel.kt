/*
 * Packs four nullable strings describing a variant into a Parcel and rebuilds the model from them
 * through the CREATOR field.
 */
package cosplay.ai.aieffects.common.data

import android.os.Parcel
import android.os.Parcelable

class VariantShareDataModel(
    val id: String?,
    val name: String?,
    val url: String?,
    val imageId: String?
) : Parcelable {

    /**
     * The order id, name, url, imageId must match the four reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(imageId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VariantShareDataModel> {
        override fun createFromParcel(parcel: Parcel): VariantShareDataModel {
            // Every field is nullable, so a null written for any of them reads back as null.
            return VariantShareDataModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VariantShareDataModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VariantShareDataModel> = Creator()
    }
}
