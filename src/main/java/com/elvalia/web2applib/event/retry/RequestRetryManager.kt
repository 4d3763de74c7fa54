/*
 * Waits retryCount² seconds after each change of the retrying flag and then marks status
 * Retriable. A process lifecycle callback resets the count and re-arms the wait once the limit is
 * reached and the status is Failed.
 */
package com.elvalia.web2applib.event.retry

import androidx.lifecycle.ProcessLifecycleOwner
import com.elvalia.web2applib.event.RequestStatus
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import observer.LifecycleCallbackObserver

class RequestRetryManager(ioThread: CoroutineScope) {

    private val MAX_RETRY_COUNT = 7

    val retrying = MutableStateFlow(false)

    var retryCount = 0

    val status = MutableStateFlow<RequestStatus>(RequestStatus.Idle)
    val statusFlow = status.asStateFlow()

    init {
        // Once the retry limit was reached and the request failed, a lifecycle callback resets the count and re-arms the retry
        ProcessLifecycleOwner.get()
            .lifecycle
            .addObserver(LifecycleCallbackObserver {
                if (retryCount >= MAX_RETRY_COUNT && status.value == RequestStatus.Failed) {
                    retryCount = 1
                    // Flipping the flag, rather than setting it to true, always gives the
                    // StateFlow a new value, so the collector runs again.
                    retrying.value = !retrying.value
                }
            })
        ioThread.launch {
            retrying.collectLatest {
                // StateFlow emits its current value at once, so at start retryCount 0 means no
                // wait; a count of 3 waits 9 seconds. collectLatest cancels a pending wait when
                // the flag changes.
                delay(TimeUnit.SECONDS.toMillis((retryCount.toDouble().pow(2.0)).toLong()))
                status.value = RequestStatus.Retriable
            }
        }

    }

}
