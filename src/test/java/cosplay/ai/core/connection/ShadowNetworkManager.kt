package cosplay.ai.core.connection

import kotlin.coroutines.Continuation
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * In tests the device is online: its backends are the stand-in server on this machine. (The real
 * check opens a socket to a public address, which tests must not do.) Use with
 * instrumentedPackages = ["cosplay.ai.core.connection"].
 */
@Implements(NetworkManager::class)
class ShadowNetworkManager {
    @Implementation
    fun hasInternetConnection(continuation: Continuation<Boolean>): Any = true
}
