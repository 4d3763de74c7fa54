/*
 * Calls AppCheckApi with the request's three fields and turns every outcome into an
 * AppCheckResult, so callers never see an exception.
 */
package com.elvalia.appchecklib.datasource.remote

/**
 * Handles app configs remote request via AppCheckApi and maps Response and exception to AppCheckResult
 */
class AppCheckRemoteDataSource(val appCheckAPI: AppCheckApi) {
    /**
     * Returns new instance of AppCheckResult depending on request status and/or received data
     */
    suspend fun fetch(request: AppCheckRemoteDataSourceRequest): AppCheckResult {
        return try {
            val response = appCheckAPI.getAppConfigs(
                appID = request.appID,
                appPlatform = request.appPlatform,
                appVersion = request.appVersion
            )

            // Non-2xx statuses become Failed, carrying the raw HTTP status message.
            if (response.isSuccessful) {
                val data = response.body()
                RemoteDataMapper.toDomain(data)
            } else {
                AppCheckResult.Failed(IllegalStateException(response.raw().message))
            }
        } catch (exception: Exception) {
            AppCheckResult.Failed(exception)
        }
    }
}
