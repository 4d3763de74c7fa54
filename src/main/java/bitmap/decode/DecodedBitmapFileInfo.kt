package bitmap.decode

import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * Holds decoded bitmap information.
 */
data class DecodedBitmapFileInfo(
    /**
     * Sampled bitmap.
     */
    val bitmap: Bitmap?,

    /**
     * Sample size.
     */
    val inSampleSize: Int,

    /**
     * Rotate matrix if it is needed.
     */
    val rotateMatrix: Matrix?,
)
