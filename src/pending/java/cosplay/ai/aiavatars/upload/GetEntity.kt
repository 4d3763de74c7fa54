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
            loadEntity(viewModel, correlationId)
        }
    } catch (e: Exception) {
        // failures while loading the entity are ignored
    }
}
