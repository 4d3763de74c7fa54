/*
 * Checks reachability by opening a TCP connection on the IO dispatcher and returning whether it
 * succeeded, so callers suspend instead of blocking.
 */
package cosplay.ai.core.connection

import java.net.InetSocketAddress
import java.net.Socket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NetworkManager @Inject constructor() {
    suspend fun hasInternetConnection(): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val socket = Socket()
                // The host comes from the network.check.address system property when it is set; a
                // connect that fails or takes longer than 1500 ms throws and yields false.
                socket.connect(InetSocketAddress(System.getProperty("network.check.address", "8.8.8.8"), 53), 1500)
                socket.close()
                true
            } catch (e: Exception) {
                false
            }
        }
    }

}
