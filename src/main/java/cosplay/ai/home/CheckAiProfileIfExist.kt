/*
 * Looks for a recent cosplay result that has a model and, if one is found, shows the AI profile
 * selector on the main thread. Otherwise it hands the deeplink to the normal deeplink handler. The
 * extension wrapper runs the check on the IO dispatcher.
 */
package cosplay.ai.home

import cosplay.ai.common.data.Deeplink
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

suspend fun checkAiProfileIfExist(fragment: HomeFragment, deeplink: Deeplink?) {
    // Only the first emitted list is read. If the flow ends without emitting, the code falls
    // through to the deeplink fallback.
    fragment.viewModel.cosplayResultRepository.observeCosplayResults().firstOrNull()?.let {
        // Only results with a model that were started less than 14 days ago qualify
        it.toList().firstOrNull { entity ->
            entity.uploadUrlResponse?.model_id != null && entity.resultUiData != null
                    && entity.startTime?.let { startTime ->
                        TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - startTime) < 14L
                    } == true
        }?.let {
            withContext(Dispatchers.Main) {
                showAiProfileSelector(fragment, deeplink, it)
            }
            // Returning here skips the fallback, so the selector and the deeplink handler are
            // never both run.
            return
        }
    }
    withContext(Dispatchers.Main) {
        openDeeplinkIfPresent(fragment, deeplink)
    }
}

internal suspend fun HomeFragment.checkAiProfileifExist(deeplink: Deeplink) {
    // Moves the repository read off the caller's thread; UI work switches back to Main inside.
    withContext(Dispatchers.IO) {
        checkAiProfileIfExist(this@checkAiProfileifExist, deeplink)
    }
}
