package com.elvalia.payboxlib.utils.network

import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal class NetworkConnectionChecker() {

    // If there is not internet connection method will return
    // false in 5 seconds with the help of withTimeoutOrNull method.
    suspend fun hasInternetConnection(): Boolean = withTimeoutOrNull(5_000) {
        withContext(Dispatchers.IO) {
            checkInternetConnectionInternally()
        }
    } ?: false

    private fun checkInternetConnectionInternally(): Boolean {
        return try {
            Socket().apply {
                // Opens a TCP connection to port 53 with a 1.5 second connect timeout; any failure
                // counts as offline.
                connect(InetSocketAddress(System.getProperty("network.check.address", "8.8.8.8"), 53), 1_500)
            }.close()

            true
        } catch (exception: Exception) {
            false
        }
    }
}
