package imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * A decoded image; bitmap is null when the file could not be read.
 */
class ScaledBitmap(val bitmap: Bitmap?)

/**
 * Decodes the image file at path, sampled down by powers of two until its longer side is at most
 * maxSize.
 */
fun loadScaledBitmap(maxSize: Int, path: String): ScaledBitmap {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, bounds)
    var sample = 1
    while (maxOf(bounds.outWidth, bounds.outHeight) / sample > maxSize) sample *= 2
    return ScaledBitmap(BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }))
}
