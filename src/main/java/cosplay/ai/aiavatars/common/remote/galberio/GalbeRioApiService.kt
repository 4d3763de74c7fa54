/*
 * Retrofit interface for the signed-url endpoint. Both methods POST the same body to the same path
 * and return the raw Response, so callers must check success themselves.
 */
package cosplay.ai.aiavatars.common.remote.galberio

import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioRequestBody
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlDataResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface GalbeRioApiService {

    /**
     * Sends its first argument as the x-api-version header value; the other method sends no such
     * header.
     */
    @POST("/image-process/signed-url")
    suspend fun postSignedUrlWithVersion(
        @Header(
            "x-api-version",
        ) correlationId: String,
        @Body
        body: GalbeRioRequestBody,
    ): Response<UploadUrlDataResponse>

    @POST("/image-process/signed-url")
    suspend fun postSignedUrl(
        @Body
        body: GalbeRioRequestBody,
    ): Response<UploadUrlDataResponse>
}
