package cosplay.ai.aiavatars.upload

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs loadEntity on the IO dispatcher; cancellation is propagated, and any other exception it
 * throws is logged, so callers see no failure.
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
        if (e is CancellationException) throw e
        // failures while loading the entity are logged
        Log.e("UploadViewModel", "Failed to load entity for $correlationId", e)
    }
}
