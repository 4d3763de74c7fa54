/*
 * Wraps BitmapDecoder.decodeSampledBitmap so that callers always get a result object instead of an
 * exception.
 */
package bitmaploader

import bitmap.decode.BitmapDecoder
import java.io.IOException

/**
 * Decodes a photo file through BitmapDecoder; Success always holds a bitmap.
 */
class BitmapLoader {
    fun load(request: BitmapLoadRequest): BitmapLoadResult = try {
        val info = BitmapDecoder.decodeSampledBitmap(request.maxSize, request.filePath)
        // A null bitmap becomes an Error holding an IOException that names the path.
        if (info.bitmap != null) {
            BitmapLoadResult.Success(request.filePath, info)
        } else {
            BitmapLoadResult.Error(request.filePath, IOException("Can not decode ${request.filePath}"))
        }
    } catch (e: Exception) {
        // Any exception thrown while decoding is caught and returned, never rethrown.
        BitmapLoadResult.Error(request.filePath, e)
    }
}
