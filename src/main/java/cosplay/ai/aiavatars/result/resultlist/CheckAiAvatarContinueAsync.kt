/*
 * Runs checkAiAvatarContinueCheck on the IO dispatcher, keeping its repository read off the
 * caller's thread.
 */
package cosplay.ai.aiavatars.result.resultlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ResultListFragment.checkAiAvatarContinueAsync(collection: String, usageState: String, flowId: String) {
    withContext(Dispatchers.IO) {
        checkAiAvatarContinueCheck(collection, usageState, flowId)
    }
}
