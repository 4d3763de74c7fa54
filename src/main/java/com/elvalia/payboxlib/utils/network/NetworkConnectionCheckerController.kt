/*
 * Polls the connection checker in a loop and stores each result in a state flow, which a coroutine
 * started at construction logs through the optional logger. Each call to checkNetworkConnection
 * replaces the previous polling loop.
 */
package com.elvalia.payboxlib.utils.network

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.CompositeLogger
import logging.EventListener
import logging.LogMessage

internal class NetworkConnectionCheckerController(
  private val scope: CoroutineScope,
  logger: CompositeLogger?,
  private val networkConnectionChecker: NetworkConnectionChecker
) {

  private var checkJob: Job? = null
  private val callback: EventListener?

  private val state = MutableStateFlow<NetworkState>(NetworkState.Offline())

  init {
    callback = logger
    scope.launch { state.collectLatest {
      callback?.write(LogMessage.InfoMessage("Network Connection state: "+when(it){
        is NetworkState.Online -> "Connected"
        is NetworkState.Offline -> "Loading"
        else -> "Not Connected"
      }))
    } }
  }

  suspend fun checkNetworkConnection() {
    // Waiting for the old loop to stop keeps two loops from writing the state at once.
    checkJob?.cancelAndJoin()
    // Re-checks the connection every 10 minutes while the scope is active
    checkJob = scope.launch {
      while (isActive) {
        val hasInternetConnection = networkConnectionChecker.hasInternetConnection()
        // A failed check stores Unknown, which the logger's else branch reports as "Not
        // Connected".
        state.value = if (hasInternetConnection) NetworkState.Online() else NetworkState.Unknown()
        delay(TimeUnit.MINUTES.toMillis(10))
      }
    }
  }

}
