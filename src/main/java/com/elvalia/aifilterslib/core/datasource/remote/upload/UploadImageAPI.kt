/*
 * Retrofit interface that PUTs a body to a full URL given per call and returns the raw response,
 * including error statuses.
 */
package com.elvalia.aifilterslib.core.datasource.remote.upload

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

internal interface UploadImageAPI {

    @PUT
    suspend fun uploadImage(
        @Url url: String,
        @Body body: RequestBody
    ): Response<Unit>
}
