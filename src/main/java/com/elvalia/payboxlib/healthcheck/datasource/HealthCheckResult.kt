/*
 * Sealed result of a health check: success, a non-2xx server response, or an exception thrown
 * during the call.
 */
package com.elvalia.payboxlib.healthcheck.datasource

sealed class HealthCheckResult {
    object Success : HealthCheckResult()
    data class ServerError(val responseCode: Int?, val throwable: Throwable) : HealthCheckResult()
    data class Failed(val throwable: Throwable) : HealthCheckResult()
}
