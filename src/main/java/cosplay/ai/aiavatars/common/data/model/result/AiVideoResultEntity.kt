/*
 * Packs an AI video job's purchase, invoice, correlation, timing, upload and result data into an
 * Android Parcel and rebuilds it from one. writeToParcel writes the fields in constructor order,
 * putting a 1/0 presence flag before each nullable Int, Long or nested object, and
 * createFromParcel reads them back in the same order. Any added or reordered field must change
 * both methods together.
 */
package cosplay.ai.aiavatars.common.data.model.result

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.aiavatars.common.data.model.common.UploadAiVideoArgument
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse

data class AiVideoResultEntity(
    var purchaseId: Int? = null,
    val invoiceToken: String?,
    var correlation_id: String?,
    var startTime: Long?,
    var isUploaded: Boolean,
    var productType: String?,
    var uploadArgument: UploadAiVideoArgument,
    var zalreRioGenerationResultData: ZalreRioGenerationResultData?,
    var uploadUrlResponse: UploadUrlResponse?
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<AiVideoResultEntity> {
        override fun createFromParcel(parcel: Parcel): AiVideoResultEntity {
            // Kotlin evaluates these arguments left to right, so each read matches the write
            // order. For example, a flag of 0 skips the Int read and gives a null purchaseId.
            return AiVideoResultEntity(
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString(),
                UploadAiVideoArgument.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else ZalreRioGenerationResultData.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else UploadUrlResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AiVideoResultEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Null is written as a lone 0. A value is written as 1 followed by the Int, which is the
        // shape the first constructor argument reads.
        if(purchaseId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(purchaseId!!)
        }

        // writeString encodes null itself, so these strings need no presence flag.
        parcel.writeString(invoiceToken)
        parcel.writeString(correlation_id)

        if(startTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startTime!!)
        }
        // The Boolean is stored as an Int, 1 for true and 0 for false. The reader treats any
        // nonzero value as true.
        parcel.writeInt(if(isUploaded) 1 else 0)

        parcel.writeString(productType)
        // uploadArgument is non-nullable, so it is written without a flag and read straight
        // through its CREATOR.
        uploadArgument.writeToParcel(parcel, flags)

        if(zalreRioGenerationResultData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            zalreRioGenerationResultData!!.writeToParcel(parcel, flags)
        }

        if(uploadUrlResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            uploadUrlResponse!!.writeToParcel(parcel, flags)
        }
    }
}
