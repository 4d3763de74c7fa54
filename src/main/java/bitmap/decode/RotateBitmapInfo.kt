package bitmap.decode

import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * Holds rotated bitmap information.
 */
data class RotateBitmapInfo(

    /**
     * Rotate matrix if it is needed.
     */
    val rotateMatrix: Matrix?,

    /**
     * Rotated bitmap.
     */
    val rotatedBitmap: Bitmap?
)
