/*
 * Encodes a Bitmap as JPEG at quality 90 in memory and posts the bytes to the same verify endpoint
 * with an image content type. The result is mapped like the raw-bytes upload: Success and Error
 * pass through, other states become Loading, and any exception becomes an Error with a fixed
 * message.
 */
package cosplay.ai.aiavatars.usecase

import android.graphics.Bitmap
import cosplay.ai.aiavatars.remote.UploadImageApiHelperImpl
import cosplay.ai.core.base.network.NetworkResponse
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class UploadUrlUseCase(
    val apiHelper: UploadImageApiHelperImpl,
) {
    suspend fun execute(params: Param): NetworkResponse<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                val byteArrayOutputStream = ByteArrayOutputStream()
                // Compression runs inside the IO context, so encoding does not block the caller's
                // thread. The whole image is buffered in memory before anything is sent.
                params.bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    90,
                    byteArrayOutputStream
                )
                // toByteArray returns a copy of everything written so far, which here is the
                // complete JPEG.
                val imageBytes: ByteArray = byteArrayOutputStream.toByteArray()
                val photoContentType = "image/jpg".toMediaType()

                val result = apiHelper.postVerify(imageBytes.toRequestBody(photoContentType))
                when (result) {
                    is NetworkResponse.Success -> {
                        NetworkResponse.Success(result.data)
                    }

                    is NetworkResponse.Error -> {
                        NetworkResponse.Error(result.message)
                    }

                    else -> NetworkResponse.Loading()
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            NetworkResponse.Error("Exception caught")
        }
    }

    data class Param(val bitmap: Bitmap, val index: Int)
}
