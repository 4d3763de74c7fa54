package com.elvalia.payboxlib.healthcheck.datasource

import healthcheckapi.HealthCheckApi
import kotlin.coroutines.cancellation.CancellationException

class HealthCheckRemoteDataSource(private val healthCheckAPI: HealthCheckApi) {

    /**
     * Never throws except on cancellation: any other exception from the call becomes Failed, and a non-2xx response becomes
     * ServerError carrying the HTTP code.
     */
    suspend fun healthCheck(): HealthCheckResult {
        return try {
            val response = healthCheckAPI.healthCheck()

            if (response.isSuccessful) {
                HealthCheckResult.Success
            } else {
                // Status lines can have an empty reason phrase, so this fallback gives the
                // throwable some text.
                val errorMessage = response.raw().message.ifEmpty { "Empty error message." }
                val throwable = IllegalStateException(errorMessage)
                HealthCheckResult.ServerError(response.raw().code, throwable)
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            HealthCheckResult.Failed(exception)
        }
    }
}
