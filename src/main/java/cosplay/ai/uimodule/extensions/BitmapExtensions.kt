/*
 * Pulls one frame from a video on the IO dispatcher and returns it as a Bitmap, or null when the
 * source cannot be opened or decoded.
 */
package cosplay.ai.uimodule.extensions

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun retriveVideoFrameFromVideo(videoPath: String?): Bitmap? {
    return try {
        withContext(Dispatchers.IO) {
            var bitmap: Bitmap? = null
            var mediaMetadataRetriever: MediaMetadataRetriever? = null
            try {
                mediaMetadataRetriever = MediaMetadataRetriever()
                mediaMetadataRetriever.setDataSource(videoPath, HashMap())

                // Time is in microseconds, so 1000 asks for the frame nearest the first
                // millisecond; a null frame passes straight through to the caller.
                bitmap = mediaMetadataRetriever.getFrameAtTime(
                    1000,
                    MediaMetadataRetriever.OPTION_CLOSEST
                )

            } catch (e: Exception) {
                e.printStackTrace()
                // An Exception, so the outer catch takes it and the caller gets null.
                throw Exception("Exception in retriveVideoFrameFromVideo(String videoPath)" + e.message)
            } finally {
                // Runs on success and failure; the null check covers a failing constructor.
                mediaMetadataRetriever?.release()
            }

            return@withContext bitmap
        }
    } catch (e: Exception) {
        null
    }
}
