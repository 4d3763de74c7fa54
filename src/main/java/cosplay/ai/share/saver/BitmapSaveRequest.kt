/*
 * Describes one save; the defaults pick the cache directory and PNG.
 */
package cosplay.ai.share.saver

import android.graphics.Bitmap

data class BitmapSaveRequest(
    val bitmap: Bitmap? = null,
    val directory: Directory = Directory.CACHE,
    val imageFileExtension: ImageFileExtension = ImageFileExtension.PNG
)
