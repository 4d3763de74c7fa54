/*
 * Uploads a local file to a given URL through UploadImageAPI and turns the outcome into an
 * UploadResult. HTTP failures are sorted by status code, and thrown exceptions become failures
 * with code -1.
 */
package com.elvalia.aifilterslib.core.datasource.remote.upload

import com.elvalia.aifilterslib.core.common.HttpCodes
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import kotlin.coroutines.cancellation.CancellationException

internal class UploadImageRemoteDataSource(
    private val uploadImageAPI: UploadImageAPI
) {

    suspend fun upload(
        uploadRequest: UploadRequest
    ): UploadResult {
        // Never throws except on cancellation: every failure, including network exceptions,
        // is returned as UploadResult.Failed.
        return try {
            // The file is sent as the request body with a fixed image/jpg content type, whatever
            // the file's actual format.
            val response = uploadImageAPI.uploadImage(
                uploadRequest.uploadURL,
                uploadRequest.file.asRequestBody(
                    "image/jpg".toMediaType()
                )
            )

            if (response.isSuccessful) {
                UploadResult.Success
            } else {
                val statusCode = response.raw().code
                // Only the status matching HttpCodes.EXCESSIVE_USE becomes ExcessiveUseException;
                // any other non-2xx code, such as 500, becomes a plain Error carrying that code.
                if (statusCode == HttpCodes.EXCESSIVE_USE.code) {
                    UploadResult.Failed(
                        UploadError.ExcessiveUseException(
                            message = "Failed to upload image.",
                            code = statusCode
                        )
                    )
                } else {
                    UploadResult.Failed(
                        UploadError.Error(
                            message = "Failed to upload image.",
                            code = statusCode
                        )
                    )
                }
            }
        } catch (exception: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as an
            // upload failure.
            throw exception
        } catch (exception: Exception) {
            // Code -1 marks a failure that has no HTTP status because an exception was thrown; the
            // exception's message is kept.
            UploadResult.Failed(
                UploadError.Error(
                    message = exception.message,
                    code = -1,
                )
            )
        }
    }
}
