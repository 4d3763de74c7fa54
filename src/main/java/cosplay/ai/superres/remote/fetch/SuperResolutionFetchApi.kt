/*
 * Retrofit declaration of the GET state-fetching endpoint. Every identifier is sent as a query
 * parameter, and the raw Response is returned so the caller checks the status and body itself.
 */
package cosplay.ai.superres.remote.fetch

import cosplay.ai.superres.remote.fetch.model.SuperResFetchResponseModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SuperResolutionFetchApi {
    @GET("/image-process/state-fetching")
    suspend fun fetchSuperResState(
        @Query("app_id") appId: String?,
        @Query("app_platform") appPlatform: String?,
        @Query("correlation_id") correlationId: String?,
        @Query("operation_type") operationType: String?,
        @Query("image_id") imageId: String?
    ): Response<SuperResFetchResponseModel>
}
