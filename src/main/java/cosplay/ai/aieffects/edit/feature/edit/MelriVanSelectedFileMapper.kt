/*
 * Pads an image before it is sent for an AI effect, then crops that padding off the returned
 * image, saving each result as a PNG in internal storage and returning the saved path. The two
 * suspend methods work as a pair: mapToRequestFilePath adds HALF_PADDING to every side, and
 * mapToResponseFilePath removes the same amount. Both run on the IO dispatcher. Both report save
 * and load problems through errorCallBack and fall back to the path or URL they were given.
 */
package cosplay.ai.aieffects.edit.feature.edit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import coil.Coil
import coil.request.ImageRequest
import com.elvalia.android_core.ixretix.common.FileExtension
import com.elvalia.android_core.ixretix.internal.InternalBitmapSaveRequest
import com.elvalia.android_core.ixretix.internal.InternalIxreTix
import cosplay.ai.aieffects.edit.StringResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MelriVanSelectedFileMapper(
    private val appContext: Context,
    private val ixreTix: InternalIxreTix,
    private val errorCallBack: (Throwable) -> Unit
) {

    suspend fun mapToRequestFilePath(selectedImagePath: String): String {
        return withContext(Dispatchers.IO) {
            val selectedBitmap = BitmapFactory.decodeFile(selectedImagePath)
            if (selectedBitmap == null) {
                errorCallBack(
                    IllegalStateException("Can not map selected image. Problem occurred when decoding.")
                )
                return@withContext selectedImagePath
            }

            val bitmapWithPadding = Bitmap.createBitmap(
                selectedBitmap.width + MAX_PADDING,
                selectedBitmap.height + MAX_PADDING,
                Bitmap.Config.ARGB_8888
            )

            // Fills the padded canvas with an upscaled copy, then draws the original offset by half the padding on top.
            val canvas = Canvas(bitmapWithPadding)
            // The scale is uniform and fitted to the padded width. For example, a 400x300 image
            // gives a ratio of (400+100)/400 = 1.25, so the stretched copy is 500x375 and fills
            // the border behind the original.
            val widthRatio: Float = (selectedBitmap.width + MAX_PADDING) / selectedBitmap.width.toFloat()
            val widthScaleMatrix = Matrix().apply {
                setScale(widthRatio, widthRatio)
            }
            canvas.drawBitmap(selectedBitmap, widthScaleMatrix, null)

            val widthPaddingMatrix = Matrix().apply {
                // At (50, 50) the unscaled original covers the middle, so only a 50 px border
                // shows the stretched copy. For example, the 400x300 image spans 50..450 by
                // 50..350 inside the 500x400 canvas.
                postTranslate(HALF_PADDING, HALF_PADDING)
            }
            canvas.drawBitmap(selectedBitmap, widthPaddingMatrix, null)

            val internalSaveResult = ixreTix.saveBitmap(
                InternalBitmapSaveRequest(
                    bitmapWithPadding,
                    FileExtension.PNG,
                    StringResources.directory
                )
            )

            // A null or empty saved path is only reported. The method still returns normally
            // instead of throwing for the failed save.
            if (internalSaveResult.isNullOrEmpty()) {
                errorCallBack(
                    IllegalStateException("Can not map selected image. Problem occurred when saving internal.")
                )
            }

            // When the save returns null or an empty path, the caller gets the unpadded input path back.
            internalSaveResult.takeUnless { it.isNullOrEmpty() } ?: selectedImagePath
        }
    }

    suspend fun mapToResponseFilePath(imageUrl: String): String {
        return withContext(Dispatchers.IO) {
            val imageLoadRequest = ImageRequest.Builder(appContext)
                .data(imageUrl)
                .build()

            val result = Coil.imageLoader(appContext).execute(imageLoadRequest).drawable

            // Any drawable that is not a BitmapDrawable, including a null drawable from a failed
            // load, becomes null here and takes the error branch below.
            val responseImageBitmap = (result as? BitmapDrawable)?.bitmap

            if (responseImageBitmap == null || responseImageBitmap.isRecycled) {
                errorCallBack(
                    IllegalStateException("Error on mapToResponseFilePath(). Empty bitmap.")
                )
                return@withContext imageUrl
            }

            // Crops away the padding added before the request.
            val mappedResponseBitmap = Bitmap.createBitmap(
                responseImageBitmap,
                HALF_PADDING.toInt(),
                HALF_PADDING.toInt(),
                responseImageBitmap.width - MAX_PADDING,
                responseImageBitmap.height - MAX_PADDING
            )

            // The crop above takes width minus 100 and height minus 100 starting at offset 50. For
            // example, a 500x400 response becomes its 400x300 centre. A response of 100 px or less
            // on a side makes that crop throw IllegalArgumentException.
            val internalSaveResult = ixreTix.saveBitmap(
                InternalBitmapSaveRequest(
                    mappedResponseBitmap,
                    FileExtension.PNG,
                    StringResources.directory
                )
            )

            if (internalSaveResult.isNullOrEmpty()) {
                errorCallBack(
                    IllegalStateException("Can not map selected image. Problem occurred when saving internal.")
                )
            }

            // Without a saved path, this falls back to the remote URL rather than to a local file.
            internalSaveResult.takeUnless { it.isNullOrEmpty() } ?: imageUrl
        }
    }

    companion object {
        /**
         * These two constants must stay in step, because the request padding and the response crop
         * both use them. HALF_PADDING is MAX_PADDING / 2, kept as a float for postTranslate.
         */
        private const val MAX_PADDING = 100
        private const val HALF_PADDING = 50f
    }
}
