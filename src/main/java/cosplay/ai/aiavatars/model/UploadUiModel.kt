/*
 * Carries one upload's purchase, timing, status, argument, result and error data, and can both
 * parcel itself and convert itself to four result entity types. writeToParcel and the private
 * Parcel constructor used by CREATOR must stay in step field by field. Nullable Int and Long
 * values are preceded by a presence flag. Each to...Entity method copies the field values as they
 * are when it is called, including the var fields correlation_id, startTime and isUploaded, which
 * may have changed after construction. Each one converts uploadArgument with its own method.
 */
package cosplay.ai.aiavatars.model

import android.os.Parcel
import android.os.Parcelable
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlResponse
import cosplay.ai.aiavatars.common.data.model.result.ZalreRioGenerationResultData
import cosplay.ai.aiavatars.common.data.model.result.AiVideoResultEntity
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity
import cosplay.ai.aiavatars.common.data.model.result.ResultData

data class UploadUiModel(
    val purchaseId : Int?,
    val invoiceToken: String?,
    var correlation_id: String?,
    var startTime: Long?,
    var isUploaded: Boolean,
    val productType: String?,
    val uploadArgument: UploadBaseArg,
    val resultUiData: ResultData?,
    val zalreRioGenerationResultData: ZalreRioGenerationResultData?,
    val uploadUrlResponse: UploadUrlResponse?,
    val exceptionType: String?,
    val exceptionState: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A purchaseId of 42 writes 1 and then 42; null writes only 0, which the constructor
            // reads back as null.
            purchaseId?.let {
                writeInt(1)
                writeInt(purchaseId)
            } ?: run{
                writeInt(0)
            }
            writeString(invoiceToken)
            writeString(correlation_id)
            startTime?.let {
                writeInt(1)
                writeLong(it)
            } ?: run{
                writeInt(0)
            }
            // Stored as 1 or 0; on read, any nonzero value becomes true.
            writeInt(if(isUploaded)1 else 0)
            writeString(productType)
            // uploadArgument is non-null here and the constructor reads it with !!, so a null
            // value read back throws. The three nullable parcelables that follow may be null and
            // read back as null.
            writeParcelable(uploadArgument,flags)
            writeParcelable(resultUiData,flags)
            writeParcelable(zalreRioGenerationResultData,flags)
            writeParcelable(uploadUrlResponse,flags)
            writeString(exceptionType)
            writeString(exceptionState)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UploadUiModel> = object : Parcelable.Creator<UploadUiModel> {
            override fun createFromParcel(source: Parcel): UploadUiModel = UploadUiModel(source)
            override fun newArray(size: Int): Array<UploadUiModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Kotlin evaluates these named arguments in the order written, which matches the order
     * writeToParcel writes. Each flag is read before the value it guards, so a null startTime uses
     * up only one int.
     */
    private constructor(source: Parcel) : this(
        purchaseId =if(source.readInt() ==0) null else source.readInt(),
        invoiceToken =source.readString(),
        correlation_id =source.readString(),
        startTime =if(source.readInt() ==0) null else source.readLong(),
        isUploaded =source.readInt() !=0,
        productType =source.readString(),
        uploadArgument =source.readParcelable(UploadUiModel::class.java.classLoader)!!,
        resultUiData =source.readParcelable(UploadUiModel::class.java.classLoader),
        zalreRioGenerationResultData =source.readParcelable(UploadUiModel::class.java.classLoader),
        uploadUrlResponse =source.readParcelable(UploadUiModel::class.java.classLoader),
        exceptionType =source.readString(),
        exceptionState =source.readString(),
    )
    /**
     * The cosplay and animate-diff entities carry resultUiData, and the AI video entity carries
     * zalreRioGenerationResultData instead. Only the flux entity also carries exceptionType and
     * exceptionState.
     */
    fun toCosplayResultEntity() = CosplayResultEntity(
        purchaseId,
        invoiceToken,
        correlation_id,
        startTime,
        isUploaded,
        productType,
        uploadArgument.toUploadArg(),
        resultUiData,
        uploadUrlResponse,
    )

    /**
     * Uses zalreRioGenerationResultData, not resultUiData, together with the AI video upload
     * argument.
     */
    fun toAiVideoResultEntity() = AiVideoResultEntity(
        purchaseId,
        invoiceToken,
        correlation_id,
        startTime,
        isUploaded,
        productType,
        uploadArgument.toAiVideoUploadArg(),
        zalreRioGenerationResultData,
        uploadUrlResponse,
    )

    /**
     * Takes the same fields as the cosplay entity, but builds the argument with
     * toUploadArgAnimated.
     */
    fun toAnimateDiffResultEntity() = AnimateDiffResultEntity(
        purchaseId,
        invoiceToken,
        correlation_id,
        startTime,
        isUploaded,
        productType,
        uploadArgument.toUploadArgAnimated(),
        resultUiData,
        uploadUrlResponse,
    )
    /**
     * Uses resultUiData, not zalreRioGenerationResultData, and builds the argument with
     * toFluxVideoUploadArg.
     */
    fun toFluxVideoResultEntity() = FluxVideoResultEntity(
        purchaseId,
        invoiceToken,
        correlation_id,
        startTime,
        isUploaded,
        productType,
        uploadArgument.toFluxVideoUploadArg(),
        resultUiData,
        uploadUrlResponse,
        exceptionType,
        exceptionState,
    )

}
