/*
 * Holds one profile choice for the bottom sheet and makes it Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order: id, a presence flag with imageResourceId,
 * imageUrl, modelId, text, then isSelected as 0 or 1.
 */
package cosplay.ai.uimodule.bottomsheetprofile

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class BottomSheetProfileSelectorData(
    override val id: String?,
    val imageResourceId: Int? = null,
    val imageUrl: String? = null,
    val modelId: String? = null,
    val text: String? = null,
    var isSelected: Boolean = false
) : BaseAdapterData, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if(it != 0) parcel.readInt() else null},
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    companion object CREATOR : Parcelable.Creator<BottomSheetProfileSelectorData> {
        override fun createFromParcel(parcel: Parcel): BottomSheetProfileSelectorData {
            return BottomSheetProfileSelectorData(parcel)
        }

        override fun newArray(size: Int): Array<BottomSheetProfileSelectorData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // A presence flag, followed by the value when there is one
        if (imageResourceId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(imageResourceId)
        }
        out.writeString(imageUrl)
        out.writeString(modelId)
        out.writeString(text)
        out.writeInt(if(isSelected) 1 else 0)
    }
}
