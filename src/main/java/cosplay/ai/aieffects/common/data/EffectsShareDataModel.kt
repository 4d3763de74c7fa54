/*
 * Carries an effect share's request key, item and image references, pro flag and dimensions
 * between Android components through a Parcel. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order.
 */
package cosplay.ai.aieffects.common.data

import android.os.Parcel
import android.os.Parcelable

data class EffectsShareDataModel(
    val requestKey: String,
    val itemId: String?,
    val savedFilePath: String,
    val originalImage: String?,
    val isPro: Boolean = false,
    val width: String?,
    val height: String?,
    val path: String?
) : Parcelable {

    /**
     * Field order here is the Parcel layout; any insert or reorder must be repeated in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestKey)
        parcel.writeString(itemId)
        parcel.writeString(savedFilePath)
        parcel.writeString(originalImage)
        // The Boolean is written as an int, 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (isPro) 1 else 0)
        parcel.writeString(width)
        parcel.writeString(height)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EffectsShareDataModel> {
        override fun createFromParcel(parcel: Parcel): EffectsShareDataModel {
            // requestKey and savedFilePath are read with !!, so a null string at either position
            // throws instead of building a model.
            return EffectsShareDataModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EffectsShareDataModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EffectsShareDataModel> = Creator()
    }
}
