/*
 * Declares the single suspending call that fetchStateInternally makes with a full URL and the
 * request's identifiers. It returns the Retrofit Response so the caller can inspect the HTTP code
 * and body.
 */
package com.elvalia.aifilterslib.core.datasource.remote.statefetch

import com.elvalia.aifilterslib.core.datasource.remote.statefetch.model.StateFetchApiResponse
import retrofit2.Response
import sm.f_2
import sm.t_2
import sm.y_2

interface StateFetchApi {
    @f_2
    suspend fun <T> fetchState(
        @y_2 url: String,
        @t_2("app_id") appID: String,
        @t_2("app_platform") appPlatform: String,
        @t_2("correlation_id") correlationID: String,
        @t_2("operation_type") operationType: String,
        @t_2("image_id") imageId: String?,
    ): Response<StateFetchApiResponse<T>>
}
