/*
 * Runs navigateResultInner on the IO dispatcher, so callers on the main thread do not block on it.
 */
package cosplay.ai.aiavatars.steps.selectstyle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SelectStyleFragment.navigateResult(
    productId: String
) = try {
    withContext(Dispatchers.IO) {
        navigateResultInner(productId)
    }
} catch (e: Exception) {
    // Failures are ignored.
}
