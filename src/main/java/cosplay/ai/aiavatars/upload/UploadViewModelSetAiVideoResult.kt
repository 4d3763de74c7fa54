/*
 * Publishes the stored AI video result for a correlation id; a missing result changes nothing.
 */
package cosplay.ai.aiavatars.upload

import upload.mapper.toAiVideoUploadModel

internal fun UploadViewModel.setAiVideoResult(correlationId: String) {
    cosplayResultRepository.getAiVideoResult(correlationId)?.let {
        resultUrlFlow.value = it.toAiVideoUploadModel()
        isUploadingFlow.value = true
    }
}
