/*
 * Carries the bitmap that was saved and the path it was written to.
 */
package ixretix

import android.graphics.Bitmap

data class BitmapSaveResult(
    val savedBitmap: Bitmap?,
    val savedPath: String?
)
