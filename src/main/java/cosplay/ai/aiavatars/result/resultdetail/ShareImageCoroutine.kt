/*
 * Runs the share step on the IO dispatcher and logs any exception it throws; unlike the save path,
 * the user sees no toast.
 */
package cosplay.ai.aiavatars.result.resultdetail

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Extracted from [ResultDetailFragmentAll.shareImage].
 */
internal class ShareImageCoroutine(
    private val fragment: ResultDetailFragmentAll,
    private val imageUrl: String
) {
    suspend fun run() {
        try {
            withContext(Dispatchers.IO) {
                ShareImageInnerCoroutine(fragment, imageUrl).run()
            }
        } catch (e: Exception) {
            Log.e("ShareImageCoroutine", "Failed to share image", e)
        }
    }
}
