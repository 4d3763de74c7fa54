package bitmaploader

import bitmap.decode.DecodedBitmapFileInfo

/**
 * A loaded photo (upright, with the sample size and rotation used) or why it could not be loaded.
 */
sealed class BitmapLoadResult {
    data class Success(val filePath: String, val data: DecodedBitmapFileInfo) : BitmapLoadResult()
    data class Error(val filePath: String, val error: Throwable) : BitmapLoadResult()
}
