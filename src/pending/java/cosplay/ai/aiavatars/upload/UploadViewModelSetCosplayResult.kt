package cosplay.ai.aiavatars.upload

import mapper.UiModelMapper

/**
 * A missing stored result leaves both flows untouched.
 */
private fun UploadViewModel.setCosplayResult(correlationId: String) {
    cosplayResultRepository.getCosplayResult(correlationId)?.let {
        resultUrlFlow.value = UiModelMapper.mapCosplay(it)
        isUploadingFlow.value = true
    }
}
