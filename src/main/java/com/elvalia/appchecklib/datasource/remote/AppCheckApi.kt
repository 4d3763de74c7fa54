/*
 * Declares the Retrofit endpoint for the app configs JSON, sending the app id, platform and
 * version as request headers.
 */
package com.elvalia.appchecklib.datasource.remote

import com.elvalia.appchecklib.datasource.remote.model.AppCheckRemoteDataResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Api client to fetch app configs
 */
interface AppCheckApi {

    /**
     * Retrofit hands back the Response instead of throwing on non-2xx statuses.
     */
    @GET("product/public/app_configs.json")
    suspend fun getAppConfigs(
        @Header("x-app-id") appID: String,
        @Header("x-app-platform") appPlatform: String?,
        @Header("x-app-version") appVersion: Int?
    ): Response<AppCheckRemoteDataResponse>
}
