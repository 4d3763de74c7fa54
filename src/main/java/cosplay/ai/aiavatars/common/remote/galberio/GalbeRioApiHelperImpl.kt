/*
 * Wraps the signed-url calls of GalbeRioApiService into NetworkResponse values, so callers never
 * handle Retrofit responses directly. createGalbeRioTask picks the endpoint variant by whether
 * a correlation id is given and, on a 400, tries to replace the HTTP message with a key parsed
 * from the JSON error body. requestUploadUrl always uses the headerless call and reports only the HTTP
 * message and code.
 */
package cosplay.ai.aiavatars.common.remote.galberio

import com.google.gson.Gson

import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioRequestBody
import cosplay.ai.aiavatars.common.data.model.galberio.response.ErrorBody
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlDataResponse
import cosplay.ai.core.base.network.NetworkResponse

import javax.inject.Inject

import retrofit2.Response

class GalbeRioApiHelperImpl @Inject constructor(
    private val apiService: GalbeRioApiService,
) : GalbeRioApiHelper {

    override suspend fun createGalbeRioTask(
        correlationId: String?,
        body: GalbeRioRequestBody,
    ): NetworkResponse<UploadUrlDataResponse?> {
        // A null correlationId selects the call without the x-api-version header; any non-null
        // value, even an empty one, is sent as that header.
        val response: Response<UploadUrlDataResponse> = if(correlationId  == null) {
            apiService.postSignedUrl(body)
        } else{
            apiService.postSignedUrlWithVersion(correlationId,body)
        }
        return if (response.isSuccessful) {
            NetworkResponse.Success(response.body())
        } else {
            var text = response.raw().message
            val code = response.raw().code
            if (code == 400) {
                val rawErrorBody = response.errorBody()
                val errorString = rawErrorBody?.string()
                // A parse failure or a null body leaves errorBody null through runCatching, so the
                // HTTP message is kept.
                val errorBody = runCatching {
                    Gson().fromJson(
                        errorString,
                        ErrorBody::class.java,
                    )
                }.getOrNull()
                // Prefer the server's error key over the HTTP message when present
                text = errorBody?.error?.key ?: text
            }
            NetworkResponse.Error(
                message = text,
                data = null,
                code = code,
            )
        }
    }

    /**
     * Unlike createGalbeRioTask, it never reads or parses the error body.
     */
    override suspend fun requestUploadUrl(galbeRioRequestBody: GalbeRioRequestBody): NetworkResponse<UploadUrlDataResponse?> {
        val postSignedUrl = apiService.postSignedUrl(galbeRioRequestBody)
        return if (postSignedUrl.isSuccessful) {
            NetworkResponse.Success(postSignedUrl.body())
        } else {
            NetworkResponse.Error(
                data = null,
                message = postSignedUrl.raw().message,
                code = postSignedUrl.raw().code,
            )
        }
    }
}
