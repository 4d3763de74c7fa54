/*
 * Decodes an image file at a reduced power-of-two sample size, then rotates or mirrors it to match
 * its EXIF orientation. A bounds-only decode first gives the source size, which sets the sample
 * factor for the real decode. The result holds that factor, the bitmap and the matrix applied. The
 * matrix is null when no transform was applied or when it failed. The bitmap is null when decoding
 * failed or when the transform ran out of memory.
 */
package bitmap.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import exif.ExifReader
import java.io.IOException

/**
 * Bitmap decoder class.
 */
object BitmapDecoder {

    /**
     * Decodes bitmap by given dimension and path of file.
     *
     * @param maximumSize max height or width value of bitmap.
     * @param selectedImagePath file path of image.
     *
     * @return bitmap decode and rotation info.
     */
    fun decodeSampledBitmap(maximumSize: Int, selectedImagePath: String): DecodedBitmapFileInfo {
        // If reading the orientation fails, this stays UNDEFINED, which falls into the else branch
        // below, so the bitmap is returned unrotated.
        var orientation = ExifInterface.ORIENTATION_UNDEFINED

        try {
            orientation = ExifReader(selectedImagePath).getOrientation(0)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        var width: Int
        var height: Int
        var inSampleSize = 1

        val options = BitmapFactory.Options()
        // Bounds-only mode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(selectedImagePath, options)
        width = options.outWidth
        height = options.outHeight
        // Halves until one more halving would drop the longer side to maximumSize or below, so the
        // kept side can reach up to twice maximumSize. Example: 4000x3000 with maximumSize 1000
        // halves once to 2000x1500 and stops, since 2000/2 is not above 1000, giving inSampleSize
        // 2.
        while (Math.max(width, height) / 2 > maximumSize) {
            width /= 2
            height /= 2
            inSampleSize *= 2
        }

        // This is a fresh Options object, so bounds-only mode is off and real pixels are decoded.
        val optionsReal = BitmapFactory.Options()
        optionsReal.inSampleSize = inSampleSize

        val decodedBitmap = BitmapFactory.decodeFile(
            selectedImagePath,
            optionsReal
        )

        val sampledBitmap = DecodedBitmapFileInfo(
            inSampleSize = inSampleSize,
            bitmap = decodedBitmap,
            rotateMatrix = null
        )

        // A failed decode returns early with the computed sample size and no matrix.
        if (sampledBitmap.bitmap == null) {
            return sampledBitmap
        }

        val rotateBitmap = try {

            val matrix = Matrix()
            when (orientation) {
                ExifInterface.ORIENTATION_NORMAL -> {
                    // This return leaves the whole function from inside the try expression, so
                    // nothing is copied and there is no matrix.
                    return DecodedBitmapFileInfo(
                        inSampleSize = inSampleSize,
                        bitmap = sampledBitmap.bitmap,
                        rotateMatrix = null
                    )
                }
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                    matrix.setScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    matrix.setRotate(180f)
                }
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                    // Post-concatenation applies the mirror after the rotation.
                    matrix.setRotate(180f)
                    matrix.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    matrix.setRotate(90f)
                    matrix.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    matrix.setRotate(90f)
                }
                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    matrix.setRotate(-90f)
                    matrix.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    matrix.setRotate(-90f)
                }
                else -> {
                    // Unknown or undefined orientations keep the bitmap as decoded.
                    return DecodedBitmapFileInfo(
                        inSampleSize = inSampleSize,
                        bitmap = sampledBitmap.bitmap,
                        rotateMatrix = null
                    )
                }
            }

            try {
                // Builds a transformed copy of the whole bitmap, with filtering enabled.
                val rotatedBitmap = Bitmap.createBitmap(
                    sampledBitmap.bitmap,
                    0,
                    0,
                    sampledBitmap.bitmap.width,
                    sampledBitmap.bitmap.height,
                    matrix,
                    true
                )
                // The source is recycled only when createBitmap returned a different instance, so
                // the returned bitmap is never recycled.
                if (rotatedBitmap != sampledBitmap.bitmap) {
                    sampledBitmap.bitmap.recycle()
                }
                RotateBitmapInfo(
                    rotateMatrix = matrix,
                    rotatedBitmap = rotatedBitmap
                )
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                // On out-of-memory the caller gets a null bitmap and null matrix, even though the
                // decode itself succeeded.
                RotateBitmapInfo(
                    rotateMatrix = null,
                    rotatedBitmap = null
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
            RotateBitmapInfo(
                rotateMatrix = null,
                rotatedBitmap = null
            )
        }

        return DecodedBitmapFileInfo(
            inSampleSize = inSampleSize,
            bitmap = rotateBitmap.rotatedBitmap,
            rotateMatrix = rotateBitmap.rotateMatrix
        )
    }
}
