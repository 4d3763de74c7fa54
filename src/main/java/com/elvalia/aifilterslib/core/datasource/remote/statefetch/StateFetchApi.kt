/*
 * Declares the single suspending call that fetchStateInternally makes with a full URL and the
 * request's identifiers. It returns the Retrofit Response so the caller can inspect the HTTP code
 * and body.
 */
package com.elvalia.aifilterslib.core.datasource.remote.statefetch

import com.elvalia.aifilterslib.core.datasource.remote.statefetch.model.StateFetchApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface StateFetchApi {
    @GET
    suspend fun <T> fetchState(
        @Url url: String,
        @Query("app_id") appID: String,
        @Query("app_platform") appPlatform: String,
        @Query("correlation_id") correlationID: String,
        @Query("operation_type") operationType: String,
        @Query("image_id") imageId: String?,
    ): Response<StateFetchApiResponse<T>>
}
