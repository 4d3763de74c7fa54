package cosplay.ai.aiavatars.upload

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs loadEntity on the IO dispatcher; any exception it throws is swallowed, so callers see no
 * failure.
 */
internal suspend fun runGetEntity(viewModel: UploadViewModel, correlationId: String) {
    try {
        withContext(Dispatchers.IO) {
            // The route picks which stored result the screen follows.
            when (viewModel.jobIdFlow.value?.route) {
                "animateDiff" -> viewModel.setAnimateDiffResult(correlationId)
                "zalreRio" -> viewModel.setAiVideoResult(correlationId)
                "fluxVideo" -> viewModel.setFluxVideoResult(correlationId)
                else -> viewModel.setCosplayResult(correlationId)
            }
        }
    } catch (e: Exception) {
        // failures while loading the entity are ignored
    }
}
