package cosplay.ai.aiavatars.upload

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository reads run on the IO dispatcher; any exception, including from mapping, is swallowed,
 * so state stays unchanged.
 */
private suspend fun UploadViewModel.loadAiVideoEntity(correlationId: String) {
    try {
        withContext(Dispatchers.IO) {
            setAiVideoResult(correlationId)
        }
    } catch (e: Exception) {
        // Failures while loading the stored result are ignored.
    }
}
