/*
 * Publishes the stored AnimateDiff result for a correlation id as an upload model; a missing
 * result changes nothing.
 */
package cosplay.ai.aiavatars.upload

import upload.mapper.toAnimateDiffUploadModel

internal fun UploadViewModel.setAnimateDiffResult(correlationId: String) {
    cosplayResultRepository.getAnimateDiffResult(correlationId)?.let {
        resultUrlFlow.value = it.toAnimateDiffUploadModel()
        isUploadingFlow.value = true
    }
}
