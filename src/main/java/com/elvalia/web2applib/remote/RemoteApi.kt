/*
 * Retrofit calls that POST a JSON body to a full URL given per call through @Url. Only client
 * events send extra headers, and Response<Unit> discards the response body.
 */
package com.elvalia.web2applib.remote

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface RemoteApi {

    @POST
    suspend fun postClientEvent(
        @HeaderMap headerMap: @JvmSuppressWildcards Map<String, String>,
        @Url url:String,
        @Body body: RequestBody
    ): Response<Unit>

    @POST
    suspend fun postCampaignEvent(
        @Url url:String,
        @Body body: RequestBody
    ): Response<Unit>
}
