/*
 * Publishes the stored cosplay result for a correlation id; a missing result leaves both flows
 * unchanged.
 */
package cosplay.ai.aiavatars.upload

import upload.mapper.toCosplayUploadModel

internal fun UploadViewModel.setCosplayResult(correlationId: String) {
    cosplayResultRepository.getCosplayResult(correlationId)?.let {
        resultUrlFlow.value = it.toCosplayUploadModel()
        isUploadingFlow.value = true
    }
}
