/*
 * Sends raw bytes to the verify endpoint as an application/octet-stream body and maps the helper's
 * answer into a NetworkResponse<Unit>. Success and Error are copied through, and any other state
 * becomes Loading. Any exception is printed and turned into an Error with a fixed message.
 */
package cosplay.ai.aiavatars.usecase

import cosplay.ai.aiavatars.remote.UploadImageApiHelperImpl
import cosplay.ai.core.base.network.NetworkResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class UploadFinishedUseCase(
    val apiHelper: UploadImageApiHelperImpl
) {
    suspend fun execute(params: Param): NetworkResponse<Unit> {
        return try {
            // Building the body and calling the helper run on the IO dispatcher, and the caller
            // resumes with the mapped result.
            withContext(Dispatchers.IO) {
                val photoContentType: MediaType = "application/octet-stream".toMediaType()
                val result = apiHelper.postVerify(params.file.toRequestBody(photoContentType))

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

    /**
     * Because file is an array, this data class's equals and hashCode compare it by reference, not
     * by its contents.
     */
    data class Param(val file: ByteArray)
}
