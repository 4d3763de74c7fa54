package com.elvalia.aifilterslib.core.datasource.remote.signedurl

import com.elvalia.aifilterslib.core.datasource.remote.signedurl.model.SignedURLAPIResponse
import okhttp3.RequestBody
import retrofit2.Response
import sm.a_2
import sm.o_2
import sm.y_2

/**
 * T is the type of the response's data field.
 */
internal interface SignedURLAPI {
    @o_2
    suspend fun <T> getSignedUrl(
        @y_2 url: String,
        @a_2 requestBody: RequestBody,
    ): Response<SignedURLAPIResponse<T>>

    /**
     * This is the same request as getSignedUrl plus extra headers. The data source uses it only
     * when the header map is non-empty.
     */
    @o_2
    suspend fun <T> getSignedUrlWithHeaders(
        @sm.j_2 headers: Map<String, String>,
        @y_2 url: String,
        @a_2 requestBody: RequestBody,
    ): Response<SignedURLAPIResponse<T>>
}
