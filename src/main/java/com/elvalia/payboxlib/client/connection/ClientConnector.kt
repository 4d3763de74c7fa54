/*
 * Keeps a BillingClient connected and publishes its status as a StateFlow of ConnectionState.
 * Construction launches the first attempt, and each attempt is a callbackFlow around
 * startConnection. startConnectionAndObserve maps the attempt's response codes to Connected,
 * Unavailable or Disconnected states. Failures other than BILLING_UNAVAILABLE start a delayed
 * retry whose wait grows with the square of the retry count, until maxRetryCount is reached and
 * the error goes to errorCallback. retryCount and retryJob are shared by these coroutines, and
 * reconnect is the outside entry point for starting over once retries are spent or billing is
 * unavailable.
 */
package com.elvalia.payboxlib.client.connection

import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.CompositeLogger
import logging.LogMessage.ErrorMessage
import logging.LogMessage.InfoMessage
import logging.LogMessage
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * Handles the whole connection flow and retry logic.
 */
internal class ClientConnector(
    private val billingClient: com.android.billingclient.api.BillingClient,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val errorCallback: errors.ErrorListener?,
    private val loggingCallback: CompositeLogger
) {
    /**
     * Counts retries since the last start or success; startConnection resets it to 0, and so do
     * the OK and BILLING_UNAVAILABLE results.
     */
    private var retryCount = 0
    private val maxRetryCount = 5
    /**
     * Holds the coroutine running retryConnection, so a new result or a restart can cancel a
     * pending delay.
     */
    private var retryJob: Job? = null

    /**
     * Serializes reconnect calls, so two callers cannot both pass the state check and start two
     * connections.
     */
    private val connectionMutex = Mutex()

    private val _connectionState = MutableStateFlow<ConnectionState>(ConnectionState.Idle.instance)
    val connectionState: StateFlow<ConnectionState> = _connectionState

    init {
        // Connecting starts right away in coroutineScope, so the state leaves Idle without any
        // call.
        coroutineScope.launch { startConnection() }
    }

    /**
     * A full restart clears any pending retry and zeroes retryCount before marking Connecting,
     * which gives retryConnection a fresh budget.
     */
    private suspend fun startConnection() {
        safeCancelRetryJob()
        retryCount = 0
        _connectionState.value = ConnectionState.Connecting.instance
        coroutineScope.launch { startConnectionAndObserve() }
    }

    private suspend fun startConnectionAndObserve() {
        // Each response code is handled in its own coroutine, which first cancels any pending
        // retry so a stale delay cannot start a second attempt.
        connectionAsFlow().collect { code ->
            coroutineScope.launch {
                safeCancelRetryJob()

                when (code) {
                    BillingClient.BillingResponseCode.OK -> {
                        _connectionState.value = ConnectionState.Connected.instance
                        retryCount = 0
                        logMessage(InfoMessage("Billing client connected."))
                    }

                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                        _connectionState.value = ConnectionState.Unavailable(code)
                        retryCount = 0
                        logMessage(InfoMessage("Billing client service unavailable: BILLING."))
                    }

                    // Sent when the billing service disconnects
                    -1 -> {
                        // -1 is never a billing code here; connectionAsFlow sends it on
                        // disconnect, and it is reported as -100.
                        _connectionState.value = disconnectedState(-100)
                        logMessage(InfoMessage("Billing client disconnected. -100"))
                        // Retries run in their own job, kept in retryJob, so the collector is not
                        // blocked by the delay.
                        retryJob = coroutineScope.launch { retryConnection() }
                    }

                    else -> {
                        _connectionState.value = disconnectedState(code)
                        logMessage(InfoMessage("Billing client disconnected. $code"))
                        retryJob = coroutineScope.launch { retryConnection() }
                    }
                }
            }
        }
    }

    private suspend fun retryConnection() {
        val currentState = _connectionState.value
        // Skips when a retry or fresh start is already under way; the handlers set Disconnected
        // first, so the normal failure path passes this check.
        if (currentState !is ConnectionState.Retrying && currentState !is ConnectionState.Connecting) {
            logMessage(InfoMessage("Billing client retrying. Retry Count: $retryCount"))
            retryCount++
            _connectionState.value = ConnectionState.Retrying(retryCount)

            // Example: after the first attempt fails, counts 1 to 4 wait 1, 4, 9 and 16 seconds;
            // the fifth call reaches 5 and gives up with -99, which disconnectedState marks as
            // exhausted.
            if (retryCount >= maxRetryCount) {
                _connectionState.value = disconnectedState(-99)
                val error = ClientConnectionError("Billing client disconnected. -99")
                logMessage(ErrorMessage(error.message, error))
                errorCallback?.onError(error)
                safeCancelRetryJob()
                return
            }

            val retryDelay = TimeUnit.SECONDS.toMillis(Math.pow(retryCount.toDouble(), 2.0).toLong())
            kotlinx.coroutines.delay(retryDelay)
            // Cleared before the next attempt so that attempt's result handler does not cancel
            // this coroutine, which is the one collecting it.
            retryJob = null
            startConnectionAndObserve()
        }
    }

    /**
     * Restarts the connection when retries are used up or billing is unavailable.
     */
    suspend fun reconnect() = connectionMutex.withLock {
        val state = _connectionState.value
        // Retrying or Connecting means an attempt is in progress, so a call then does nothing.
        if (state is ConnectionState.Retrying) return@withLock
        if (state is ConnectionState.Connecting) return@withLock
        when (state) {
            is ConnectionState.Disconnected -> {
                // A Disconnected state with retries left is still in the automatic loop, so only
                // exhausted retries trigger a restart.
                if (retryCount >= maxRetryCount) {
                    startConnection()
                }
            }
            is ConnectionState.Unavailable -> startConnection()
            else -> Unit
        }
    }

    /**
     * Emits the response codes of one startConnection call; after OK the flow stays open until the
     * service disconnects, and it closes after any failure code or disconnect, ending the collect
     * in startConnectionAndObserve.
     */
    private fun connectionAsFlow() = callbackFlow {
        try {
            billingClient.startConnection(
                object : com.android.billingclient.api.BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: com.android.billingclient.api.BillingResult) {
                        val retryCode = billingResult.responseCode
                        // runCatching guards trySend in case the channel is already closed.
                        runCatching { trySend(retryCode) }
                        if (retryCode != BillingClient.BillingResponseCode.OK) {
                            cancel(
                                CancellationException(
                                    "onBillingSetupFinished failed with responseCode=$retryCode"
                                )
                            )
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        runCatching { trySend(-1) }
                        cancel(CancellationException("onBillingServiceDisconnected"))
                    }
                }
            )
        } catch (e: IllegalStateException) {
            errorCallback?.onError(e)
            // Forcing the maximum makes the -101 result end in the -99 give-up: the else branch
            // schedules a retry, and retryConnection raises the count to 6 and stops without a
            // delay.
            retryCount = maxRetryCount
            runCatching { trySend(-101) }
            cancel(
                CancellationException(
                    e.message.toString()
                )
            )
        }
        // Keeps the flow open until it is cancelled or the collector ends; there is nothing to
        // release.
        awaitClose { }
    }

    /**
     * The second argument records whether retries are spent, letting observers tell a final
     * disconnect from one that will be retried.
     */
    private fun disconnectedState(code: Int) =
        ConnectionState.Disconnected(
            code,
            retryCount >= maxRetryCount
        )

    /**
     * Joining waits for the cancelled retry to finish, so it cannot change state after this
     * returns.
     */
    private suspend fun safeCancelRetryJob() {
        val job = retryJob
        if (job != null && job.isActive) {
            job.cancelAndJoin()
        }
        retryJob = null
    }

    private fun logMessage(message: LogMessage) {
        loggingCallback.write(message)
    }
}
