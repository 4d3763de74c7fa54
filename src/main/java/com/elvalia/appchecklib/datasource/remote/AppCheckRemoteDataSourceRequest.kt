package com.elvalia.appchecklib.datasource.remote

/**
 * Remote http request data
 */
data class AppCheckRemoteDataSourceRequest(
    val appID: String,
    val appPlatform: String = "ANDROID",
    val appVersion: Int
)
