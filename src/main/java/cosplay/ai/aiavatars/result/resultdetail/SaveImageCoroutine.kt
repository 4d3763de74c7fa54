package cosplay.ai.aiavatars.result.resultdetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Extracted from [ResultDetailFragmentAll.saveImage].
 */
internal class SaveImageCoroutine(
    private val fragment: ResultDetailFragmentAll,
    private val imageUrl: String
) {
    suspend fun run() {
        try {
            // The blocking load and cache write run on the IO dispatcher.
            withContext(Dispatchers.IO) {
                SaveImageInnerCoroutine(fragment, imageUrl).run()
            }
        } catch (e: Exception) {
        }
    }
}
