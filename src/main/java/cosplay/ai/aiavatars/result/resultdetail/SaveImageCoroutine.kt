/*
 * Moves the image save onto the IO dispatcher; if anything inside throws, it logs the error and
 * shows a short toast.
 */
package cosplay.ai.aiavatars.result.resultdetail

import android.util.Log
import android.widget.Toast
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
            withContext(Dispatchers.IO) {
                SaveImageInnerCoroutine(fragment, imageUrl).run()
            }
        } catch (e: Exception) {
            Log.e("SaveImageCoroutine", "Failed to save image", e)
            // The toast is shown on the main thread, and the let skips it when the fragment has no
            // context.
            withContext(Dispatchers.Main) {
                fragment.context?.let {
                    Toast.makeText(it, "Failed to save image", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
