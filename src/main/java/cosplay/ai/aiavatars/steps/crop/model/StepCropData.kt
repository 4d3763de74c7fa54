/*
 * Holds one adapter item's optional resource id, text, aspect ratio, selection state and event
 * name, and makes it Parcelable. writeToParcel and createFromParcel must handle the fields in the
 * same order and format.
 */
package cosplay.ai.aiavatars.steps.crop.model

import android.os.Parcel
import android.os.Parcelable

import cosplay.ai.facecrop.model.AspectRatio
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class StepCropData(
    override val id: String?,
    var resourceId: Int? = null,
    var text: String? = null,
    var aspectRatio: AspectRatio? = null,
    var isSelected: Boolean = false,
    var eventName: String? = null,
) : BaseAdapterData, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Nullable values are preceded by a presence flag (0 = absent, 1 = present)
        val resourceId = resourceId
        if (resourceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resourceId)
        }
        parcel.writeString(text)
        val aspectRatio = aspectRatio
        if (aspectRatio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stored by constant name and rebuilt with valueOf, which throws if the name matches
            // no constant.
            parcel.writeString(aspectRatio.name)
        }
        parcel.writeInt(1.takeIf { isSelected } ?: 0)
        parcel.writeString(eventName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StepCropData> {
        override fun createFromParcel(parcel: Parcel): StepCropData = parcel.run {
            // Reads mirror the write order, and the value int is read only after a non-zero flag:
            // resourceId 7 was written as 1, 7 and comes back as 7, while null was written as 0
            // alone.
            StepCropData(
                id = readString(),
                resourceId = readInt().takeIf { it != 0 }?.run { readInt() },
                text = readString(),
                aspectRatio = readInt().takeIf { it != 0 }?.run { AspectRatio.valueOf(readString()!!) },
                isSelected = readInt() != 0,
                eventName = readString(),
            )
        }

        override fun newArray(size: Int): Array<StepCropData?> = arrayOfNulls(size)
    }
}
