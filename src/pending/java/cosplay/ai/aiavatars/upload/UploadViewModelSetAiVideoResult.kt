package cosplay.ai.aiavatars.upload

import mapper.UiModelMapper

/**
 * A missing stored result leaves both flows untouched.
 */
internal fun UploadViewModel.setAiVideoResult(correlationId: String) {
    cosplayResultRepository.getAiVideoResult(correlationId)?.let {
        resultUrlFlow.value = UiModelMapper.mapAiVideo(it)
        // Set only after resultUrlFlow has been given the stored result.
        isUploadingFlow.value = true
    }
}
