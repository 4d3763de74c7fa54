/*
 * Defines the states a health check can be in; only ServerError carries data: a response code that
 * may be null, and a message.
 */
package com.elvalia.payboxlib.healthcheck

sealed class HealthCheckState {
    object LoadingState : HealthCheckState()
    object SuccessState : HealthCheckState()
    object RetryingState : HealthCheckState()
    data class ServerError(val code: Int?, val errorMessage: String) : HealthCheckState()
    object NetworkErrorState : HealthCheckState()
}
