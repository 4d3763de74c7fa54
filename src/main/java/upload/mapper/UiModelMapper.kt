package upload.mapper

import cosplay.ai.aiavatars.common.data.model.common.toUploadArgBase as toUploadAiVideoArgBase
import cosplay.ai.aiavatars.common.data.model.common.toUploadArgBase
import cosplay.ai.aiavatars.common.data.model.result.AiVideoResultEntity
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.aiavatars.model.UploadUiModel

/**
 * Video results carry the AI-mix video data and never a result list.
 */
fun AiVideoResultEntity.toAiVideoUploadModel(): UploadUiModel {
    return UploadUiModel(
        purchaseId = this.purchaseId,
        invoiceToken = this.invoiceToken,
        correlation_id = this.correlation_id,
        startTime = this.startTime,
        isUploaded = this.isUploaded,
        productType = this.productType,
        uploadArgument = this.uploadArgument.toUploadAiVideoArgBase(),
        resultUiData = null,
        zalreRioGenerationResultData = this.zalreRioGenerationResultData,
        uploadUrlResponse = this.uploadUrlResponse,
        exceptionType = null,
        exceptionState = null
    )
}

/**
 * Animate-diff uses the animated upload argument. It carries the result list and never video data.
 */
fun AnimateDiffResultEntity.toAnimateDiffUploadModel(): UploadUiModel {
    return UploadUiModel(
        purchaseId = this.purchaseId,
        invoiceToken = this.invoiceToken,
        correlation_id = this.correlation_id,
        startTime = this.startTime,
        isUploaded = this.isUploaded,
        productType = this.productType,
        uploadArgument = this.uploadArgument.toUploadArgAnimated(),
        resultUiData = this.resultUiData,
        zalreRioGenerationResultData = null,
        uploadUrlResponse = this.uploadUrlResponse,
        exceptionType = null,
        exceptionState = null
    )
}

/**
 * Cosplay mirrors animate-diff but maps to the base upload argument. The result list is set and
 * the video data stays null.
 */
fun CosplayResultEntity.toCosplayUploadModel(): UploadUiModel {
    return UploadUiModel(
        purchaseId = this.purchaseId,
        invoiceToken = this.invoiceToken,
        correlation_id = this.correlation_id,
        startTime = this.startTime,
        isUploaded = this.isUploaded,
        productType = this.productType,
        uploadArgument = this.uploadArgument.toUploadArgBase(),
        resultUiData = this.resultUiData,
        zalreRioGenerationResultData = null,
        uploadUrlResponse = this.uploadUrlResponse,
        exceptionType = null,
        exceptionState = null
    )
}
