/*
 * Carries an adapter item's id, optional resource id and optional check flag, and flattens them
 * into a Parcel and back in a fixed order.
 */
package cosplay.ai.aiavatars.steps.adapter

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class StepImageData(
    override val id: String?,
    val resourceId: Int?,
    val checkImage: Boolean?
) : BaseAdapterData, Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel wrote them; each nullable value is preceded
     * by a presence int, so 0 means null and no value int follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null }
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: resourceId 5 with checkImage null writes the id, then 1, 5, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        resourceId?.let {
            parcel.writeInt(1)
            parcel.writeInt(resourceId)
        } ?: run {
            parcel.writeInt(0)
        }
        checkImage?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (checkImage) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StepImageData> {
            override fun createFromParcel(parcel: Parcel): StepImageData {
                return StepImageData(parcel)
            }

            override fun newArray(size: Int): Array<StepImageData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
