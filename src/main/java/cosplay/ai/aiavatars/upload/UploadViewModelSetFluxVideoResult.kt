/*
 * Publishes the stored flux video result for a correlation id, building UploadUiModel directly; a
 * missing result changes nothing.
 */
package cosplay.ai.aiavatars.upload

import cosplay.ai.aiavatars.common.data.model.common.toUploadArgBase
import cosplay.ai.aiavatars.model.UploadUiModel

internal suspend fun UploadViewModel.setFluxVideoResult(correlationId: String) {
    cosplayResultRepository.getFluxVideoResult(correlationId)?.let {
        // Fields are copied across unchanged, except the upload argument, converted by
        // toUploadArgBase, and the ninth argument, always null.
        resultUrlFlow.value = UploadUiModel(
            it.purchaseId,
            it.invoiceToken,
            it.correlation_id,
            it.startTime,
            it.isUploaded,
            it.productType,
            it.uploadArgument.toUploadArgBase(),
            it.resultUiData,
            null,
            it.uploadUrlResponse,
            it.exceptionType,
            it.exceptionState
        )
        isUploadingFlow.value = true
    }
}
