package cosplay.ai.home

import cosplay.ai.common.data.Deeplink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the profile check on the IO dispatcher so it stays off the main thread.
 */
private suspend fun HomeFragment.checkAiProfileifExist(deeplink: Deeplink) {
    withContext(Dispatchers.IO) {
        checkAiProfileIfExistInner(deeplink)
    }
}
