/*
 * Wraps a generation response as a nullable list of GenericResponseContent entries plus an
 * optional ResultProcess, and parcels it with the same framing as GenericResponseContent: an int
 * presence flag, then a size, then a flag for each item. The nested objects write and read their
 * own fields inline, so Creator must consume them in exactly the order writeToParcel emitted them.
 */
package cosplay.ai.aiavatars.common.data.model.result.response

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.aiavatars.common.data.model.result.ResultProcess

class GenericResponseData(
    val content: List<GenericResponseContent?>?,

    val process: ResultProcess? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Presence flag, then size, then a presence flag per item
        if (content == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(content.size)
            for (item in content) {
                if (item == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    item.writeToParcel(out, flags)
                }
            }
        }

        if (process == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Only a presence flag guards process; no size is written because it is a single
            // object.
            process.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<GenericResponseData> {
        override fun createFromParcel(parcel: Parcel): GenericResponseData {
            // The content flag and size are read before the process flag, matching the write
            // order.
            return GenericResponseData(
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    if (parcel.readInt() == 0) null else GenericResponseContent.CREATOR.createFromParcel(parcel)
                },

                if (parcel.readInt() != 0) ResultProcess.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<GenericResponseData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericResponseData> = Creator()
    }
}
