/*
 * Holds one video-generation purchase, its upload target and its result so they can travel between
 * Android components inside a Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in exactly the same order, since a Parcel stores values without names. Each nullable
 * field that is not a string is preceded by an int flag, 1 when a value follows and 0 when it is
 * null. Nested objects write and read their own fields in place within the same parcel.
 */
package cosplay.ai.aiavatars.common.data.model.result

import android.os.Parcel
import android.os.Parcelable

import cosplay.ai.aiavatars.common.data.model.common.UploadFluxVideoArgument
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse

data class FluxVideoResultEntity(
    var purchaseId: Int? = null,
    val invoiceToken: String?,
    var correlation_id: String?,
    var startTime: Long?,
    var isUploaded: Boolean,
    var productType: String?,
    var uploadArgument: UploadFluxVideoArgument,
    var resultUiData: ResultData?,
    var uploadUrlResponse: UploadUrlResponse?,
    var exceptionType: String?,
    var exceptionState: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FluxVideoResultEntity> {
        override fun createFromParcel(parcel: Parcel): FluxVideoResultEntity {
            return FluxVideoResultEntity(
                purchaseId = parcel.run { if (readInt() == 0) null else readInt() },
                invoiceToken = parcel.readString(),
                correlation_id = parcel.readString(),
                startTime = parcel.run { if (readInt() == 0) null else readLong() },
                isUploaded = parcel.readInt() != 0,
                productType = parcel.readString(),
                uploadArgument = UploadFluxVideoArgument.CREATOR.createFromParcel(parcel),
                resultUiData = parcel.run {
                    if (readInt() == 0) null else ResultData.CREATOR.createFromParcel(parcel)
                },
                uploadUrlResponse = parcel.run {
                    if (readInt() == 0) null else UploadUrlResponse.CREATOR.createFromParcel(parcel)
                },
                exceptionType = parcel.readString(),
                exceptionState = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<FluxVideoResultEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Every write here must mirror a read in createFromParcel, in the same position, or every
     * later field is read from the wrong offset.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        purchaseId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(invoiceToken)
        dest.writeString(correlation_id)
        startTime?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        // compareTo(false) yields 1 for true and 0 for false, which matches the != 0 check on
        // read.
        dest.writeInt(isUploaded.compareTo(false))
        dest.writeString(productType)
        uploadArgument.writeToParcel(dest, flags)
        resultUiData?.let {
            dest.writeInt(1)
            resultUiData!!.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        uploadUrlResponse?.let {
            dest.writeInt(1)
            uploadUrlResponse!!.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeString(exceptionType)
        dest.writeString(exceptionState)
    }
}
