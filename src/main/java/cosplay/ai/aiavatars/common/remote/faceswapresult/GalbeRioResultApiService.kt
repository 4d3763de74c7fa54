/*
 * Retrofit interface for polling and cancelling an image-process operation, both keyed by
 * correlation_id and operation_type query parameters. fetchState GETs the current state, while
 * cancelOperation PATCHes the cancel path.
 */
package cosplay.ai.aiavatars.common.remote.faceswapresult

import cosplay.ai.aiavatars.common.data.model.result.ResultResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query

interface GalbeRioResultApiService {

    @GET("/image-process/state-fetching")
    suspend fun fetchState(
        @Query("app_id")
        appId: String,
        @Query("app_platform")
        appPlatform: String,
        @Query("correlation_id")
        correlationId: String,
        @Query("operation_type")
        operationType: String,
    ): Response<ResultResponse>

    /**
     * Returns Response<Unit>, so only the status tells the caller whether the cancel went through.
     */
    @PATCH("/image-process/state-fetching/cancel")
    suspend fun cancelOperation(
        @Query("correlation_id")
        correlationId: String,
        @Query("operation_type")
        operationType: String,
    ): Response<Unit>
}
