package cosplay.ai.aieffects.edit.feature.util

import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers

class NetworkManager {
    // Checks connectivity by opening a TCP connection to a public DNS server.
    suspend fun isConnected(): Boolean {
        return tryCatchingWithContext(Dispatchers.IO) {
                Socket().use { socket ->
                // Waits at most 1500 ms; a refused, unreachable or timed-out connect returns
                // false.
                socket.connect(InetSocketAddress(System.getProperty("network.check.address", "8.8.8.8"), 53), 1500)
                }
        }.isSuccess
    }
}
