/*
 * Requests a signed URL by POSTing a caller-built body to one fixed endpoint and turns the reply
 * into a SignedURLRemoteResult. getSignedUrl picks the plain or the header-carrying call and
 * passes the Response to parseResponse. parseResponse maps a success to the request's responseType
 * and maps each handled HTTP status to a SignedURLError subtype. Only cancellation escapes
 * getSignedUrl.
 */
package com.elvalia.aifilterslib.core.datasource.remote.signedurl

import com.google.gson.Gson
import com.elvalia.aifilterslib.core.common.HttpCodes
import com.elvalia.aifilterslib.core.datasource.remote.signedurl.model.SignedURLAPIResponse
import com.elvalia.aifilterslib.core.datasource.remote.signedurl.model.SignedURLErrorResponse
import com.elvalia.aifilterslib.core.datasource.remote.signedurl.model.asLog
import retrofit2.Response
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

internal class SignedURLRemoteDataSource(
    private val gson: Gson,
    private val signedURLAPI: SignedURLAPI,
    private val signedURL: String,
) {
    /**
     * Any exception but cancellation, including network failures and Gson parse errors, becomes
     * UnknownError with code -1. A null message becomes the text "null".
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun <T> getSignedUrl(request: SignedURLRemoteDataSourceRequest<T>): SignedURLRemoteResult<T> {
        return try {
            // A null map and an empty map both take the plain call.
            val response = if (request.headers.isNullOrEmpty()) {
                signedURLAPI.getSignedUrl<T>(
                    url = signedURL,
                    requestBody = request.requestBody,
                )
            } else {
                signedURLAPI.getSignedUrlWithHeaders<T>(
                    headers = request.headers,
                    url = signedURL,
                    requestBody = request.requestBody,
                )
            }
            // This call is inside the try, so Gson failures or an IOException while reading the
            // error body also end as UnknownError.
            parseResponse(response, request)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            SignedURLRemoteResult.Failed(SignedURLError.UnknownError(e.message.toString(), -1))
        }
    }

    /**
     * Called directly, it can throw; only getSignedUrl wraps its exceptions.
     */
    @Suppress("ReturnCount")
    @Throws(IOException::class)
    fun <T> parseResponse(
        response: Response<SignedURLAPIResponse<T>>,
        request: SignedURLRemoteDataSourceRequest<T>,
    ): SignedURLRemoteResult<T> {
        // On statuses 200 to 299 the data field must serialise to a JSON object, because
        // asJsonObject throws for null, arrays or primitives.
        if (response.isSuccessful) {
            // A successful status without a body, such as 204, fails with that status code.
            val body = response.body() ?: return SignedURLRemoteResult.Failed(
                SignedURLError.UnknownError("Empty metadata body", response.raw().code),
            )

            // We parse the "data" object into our requested type <T>.
            return SignedURLRemoteResult.Success(
                gson.fromJson(
                    // We convert the "data" object to JSON string to pass it to Gson
                    gson.toJsonTree(body.data).asJsonObject.toString(),
                    request.responseType,
                ),
            )
        } else {
            // Statuses other than 400, 403 and the excessive-use code become UnknownError carrying
            // the reason phrase.
            when (val code = response.raw().code) {
                // Invalid Auth Message
                400 -> {
                    // The error body can be read only once, so its text is kept for both parsing
                    // and the log message.
                    val errorAsString = response.errorBody()?.string()
                    // Non-JSON or malformed text gives null instead of throwing, so the result is
                    // still an AuthError of type UNKNOWN_AUTH.
                    val errorBody = runCatching {
                        gson.fromJson(errorAsString, SignedURLErrorResponse::class.java)
                    }.getOrNull()
                    // For example, the error key REQUEST_NOT_RECOGNIZED yields type INVALID_APP_ID
                    // and keeps the parsed error as errorPayload.
                    return SignedURLRemoteResult.Failed(
                        SignedURLError.AuthError(
                            message = errorBody.asLog(errorAsString),
                            code = code,
                            type = when (errorBody?.error?.key) {
                                "INVALID_AUTH_MESSAGE" -> SignedURLError.AuthError.Type.INVALID_TIMEZONE
                                "REQUEST_NOT_RECOGNIZED" -> SignedURLError.AuthError.Type.INVALID_APP_ID

                                else -> SignedURLError.AuthError.Type.UNKNOWN_AUTH
                            },
                            errorPayload = errorBody?.error,
                        ),
                    )
                }
                // The User has exceeded the rate limit.Try again later
                HttpCodes.EXCESSIVE_USE.code -> return SignedURLRemoteResult.Failed(
                    SignedURLError.ExcessiveUseException(
                        message = "Excessive Use Exception Error",
                        code = code,
                    ),
                )

                // Upload is restricted for user's country
                403 -> return SignedURLRemoteResult.Failed(
                    SignedURLError.UploadCountryRestrictionError(
                        message = "Upload Country Restriction Error",
                        code = code,
                    ),
                )

                else ->
                    return SignedURLRemoteResult.Failed(
                        SignedURLError.UnknownError(
                            message = response.raw().message,
                            code = code,
                        ),
                    )
            }
        }
    }
}
