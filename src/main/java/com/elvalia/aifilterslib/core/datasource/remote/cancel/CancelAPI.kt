package com.elvalia.aifilterslib.core.datasource.remote.cancel

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The cancel URL is supplied per call, like the other image-process endpoints.
 */
interface CancelAPI {
    @POST
    suspend fun cancel(@Url url: String): Response<Unit>
}
