/*
 * Retrofit POST calls for a signed URL, with the endpoint given per call and the reply wrapped in
 * a generic envelope.
 */
package com.elvalia.aifilterslib.core.datasource.remote.signedurl

import com.elvalia.aifilterslib.core.datasource.remote.signedurl.model.SignedURLAPIResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

internal interface SignedURLAPI {
    @POST
    suspend fun <T> getSignedUrl(
        @Url url: String,
        @Body requestBody: RequestBody,
    ): Response<SignedURLAPIResponse<T>>

    /**
     * Adds every map entry as a request header; used when the request has headers.
     */
    @POST
    suspend fun <T> getSignedUrlWithHeaders(
        @retrofit2.http.HeaderMap headers: Map<String, String>,
        @Url url: String,
        @Body requestBody: RequestBody,
    ): Response<SignedURLAPIResponse<T>>
}
