package upload.mapper

import cosplay.ai.aiavatars.common.data.model.common.toUploadArgBase as toUploadAiVideoArgBase
import cosplay.ai.aiavatars.common.data.model.common.toUploadArgBase
import cosplay.ai.aiavatars.common.data.model.result.AiVideoResultEntity
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.aiavatars.model.UploadUiModel

/**
 * Video results carry VIP data and never a post argument.
 */
fun AiVideoResultEntity.toAiVideoUploadModel(): UploadUiModel {
    return UploadUiModel(
        purchaseId = this.purchaseId,
        invoiceToken = this.invoiceToken,
        correlationId = this.correlation_id,
        startTime = this.startTime,
        isUploadCompleted = this.isUploaded,
        productType = this.productType,
        uploadArgument = this.uploadArgument.toUploadAiVideoArgBase(),
        postArgument = null,
        vipResultUiData = this.zalreRioGenerationResultData,
        uploadUrlResponse = this.uploadUrlResponse
    )
}

/**
 * Animate-diff uses the animated upload argument. It carries post data and never VIP data.
 */
fun AnimateDiffResultEntity.toAnimateDiffUploadModel(): UploadUiModel {
    return UploadUiModel(
        purchaseId = this.purchaseId,
        invoiceToken = this.invoiceToken,
        correlationId = this.correlation_id,
        startTime = this.startTime,
        isUploadCompleted = this.isUploaded,
        productType = this.productType,
        uploadArgument = this.uploadArgument.toUploadArgAnimated(),
        postArgument = this.resultUiData,
        vipResultUiData = null,
        uploadUrlResponse = this.uploadUrlResponse
    )
}

/**
 * Cosplay mirrors animate-diff but maps to the base upload argument. The post argument is set and
 * VIP data stays null.
 */
fun CosplayResultEntity.toCosplayUploadModel(): UploadUiModel {
    return UploadUiModel(
        purchaseId = this.purchaseId,
        invoiceToken = this.invoiceToken,
        correlationId = this.correlation_id,
        startTime = this.startTime,
        isUploadCompleted = this.isUploaded,
        productType = this.productType,
        uploadArgument = this.uploadArgument.toUploadArgBase(),
        postArgument = this.resultUiData,
        vipResultUiData = null,
        uploadUrlResponse = this.uploadUrlResponse
    )
}
