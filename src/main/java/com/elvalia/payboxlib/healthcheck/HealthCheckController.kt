package com.elvalia.payboxlib.healthcheck

import errors.ErrorListener
import com.elvalia.payboxlib.healthcheck.datasource.HealthCheckRemoteDataSource
import com.elvalia.payboxlib.healthcheck.datasource.HealthCheckResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlin.math.pow

/**
 * Performs a health check to ensure that the API is functioning.
 * Server errors are reported to the error listener.
 * While a healthcheck error occurs, the check is retried with a growing delay, up to a limit.
 *
 * @param remoteDataSource The remote data source used to perform the health check.
 * @param coroutineScope The coroutine scope used for asynchronous operations.
 * @param errorListener The error listener used to handle server errors.
 */
class HealthCheckController(
        private val remoteDataSource: HealthCheckRemoteDataSource,
        private val coroutineScope: CoroutineScope,
        private val errorListener: ErrorListener?
) {

    /**
     * Starts as loading because the first check is launched right away in init.
     */
    val state = MutableStateFlow<HealthCheckState>(HealthCheckState.LoadingState)
    private var healthCheckJob: Job? = null

    var retryCount: Int = 0

    init {
        coroutineScope.launch {
            healthCheckInternally()
        }

        coroutineScope.launch {
            // A StateFlow skips values equal to the current one, so a repeated identical
            // ServerError is reported only once in a row.
            state.collect { healthCheckState ->
                when (healthCheckState) {
                    is HealthCheckState.ServerError -> {
                        // A missing response code is reported as -1.
                        val code = healthCheckState.code ?: -1
                        val errorMessage = healthCheckState.errorMessage
                        errorListener?.onError(
                                HealthCheckServerException("$code : $errorMessage")
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Counts every failed attempt since the last success; from the eighth failure on it returns
     * without retrying and leaves the error state in place.
     */
    private suspend fun retryIfNeed() {
        retryCount++

        if (retryCount >= 8) {
            return
        }

        state.value = HealthCheckState.RetryingState
        // Waits 1, 4, 9 … 49 seconds for retry counts 1 to 7, so the longest single wait is 49 s.
        val waitIntervalInSeconds = retryCount.toDouble().pow(2.0).toLong()
        val waitIntervalInMillis = TimeUnit.SECONDS.toMillis(waitIntervalInSeconds)

        delay(waitIntervalInMillis)
        healthCheckInternally()
    }

    suspend fun healthCheckInternally() {
        //cancel a health check that is still running and wait for it, unless it is the caller itself
        val currentJob = coroutineContext[Job]
        // The retry runs inside the job stored here, so cancelling it would cancel the caller
        // itself before the next check starts.
        if (healthCheckJob !== currentJob) {
            healthCheckJob?.cancelAndJoin()
        }

        //perform health check
        healthCheckJob = coroutineScope.launch {
            state.value = HealthCheckState.LoadingState

            val healthCheckResult = remoteDataSource.healthCheck()

            when (healthCheckResult) {
                is HealthCheckResult.Failed -> {
                    state.value = HealthCheckState.NetworkErrorState
                    retryIfNeed()
                }
                HealthCheckResult.Success -> {
                    state.value = HealthCheckState.SuccessState
                    // Only a success resets the counter, so a later failure again starts from a
                    // one-second wait.
                    retryCount = 0
                }
                is HealthCheckResult.ServerError -> {
                    state.value = HealthCheckState.ServerError(
                            code = healthCheckResult.responseCode,
                            errorMessage = healthCheckResult.throwable.message ?: ""
                    )
                    retryIfNeed()
                }
            }
        }
    }
}
