package cosplay.ai.aiavatars.upload

import mapper.UiModelMapper

/**
 * A missing stored result leaves both flows untouched.
 */
internal fun UploadViewModel.setAnimateDiffResult(correlationId: String) {
    cosplayResultRepository.getAnimateDiffResult(correlationId)?.let {
        resultUrlFlow.value = UiModelMapper.mapAnimateDiff(it)
        // Set only after resultUrlFlow has been given the stored result.
        isUploadingFlow.value = true
    }
}
