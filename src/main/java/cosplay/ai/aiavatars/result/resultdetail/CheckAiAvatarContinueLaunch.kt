/*
 * Runs the continue check on the IO dispatcher so its repository reads stay off the caller's
 * thread.
 */
package cosplay.ai.aiavatars.result.resultdetail

import cosplay.ai.common.data.Deeplink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ResultDetailFragmentAll.checkAiAvatarContinueLaunch(deeplink: Deeplink) {
    withContext(Dispatchers.IO) {
        checkAiAvatarContinueCollect(deeplink)
    }
}
