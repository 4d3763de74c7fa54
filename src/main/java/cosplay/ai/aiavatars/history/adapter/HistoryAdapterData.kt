/*
 * Holds one history entry for the adapter and writes it to, and reads it back from, a Parcel field
 * by field, so it can travel through Android bundles and intents.
 */
package cosplay.ai.aiavatars.history.adapter

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import cosplay.ai.aiavatars.common.data.model.common.UploadArgument
import cosplay.ai.aiavatars.common.data.model.result.ResultData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

data class HistoryAdapterData(
    override val id: String?,
    val invoiceToken: String?,
    val correlation_id: String?,
    val startTime: Long?,
    val isUploaded: Boolean,
    val productType: String?,
    val uploadArgument: UploadArgument,
    val resultUiData: ResultData?,
) : BaseAdapterData, Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later field. The upload argument is asserted non-null, so a parcel
     * holding null there throws.
     */
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readParcelable<UploadArgument>(HistoryAdapterData::class.java.classLoader)!!,
        parcel.readParcelable(HistoryAdapterData::class.java.classLoader),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(invoiceToken)
        parcel.writeString(correlation_id)
        // A nullable Long goes out as a flag then the value: null writes 0 alone, 42 writes 1 then
        // 42, and the constructor checks the flag before reading a long.
        if (startTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startTime)
        }
        // Booleans go out as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (isUploaded) 1 else 0)
        parcel.writeString(productType)
        parcel.writeParcelable(uploadArgument, flags)
        parcel.writeParcelable(resultUiData, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where the Parcelable machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryAdapterData> =
            object : Parcelable.Creator<HistoryAdapterData> {
                override fun createFromParcel(parcel: Parcel): HistoryAdapterData {
                    return HistoryAdapterData(parcel)
                }

                override fun newArray(size: Int): Array<HistoryAdapterData?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
