/*
 * Runs a suspending block in the given context and wraps its outcome in a Result, so callers like
 * the connectivity check test success instead of catching.
 */
package cosplay.ai.aieffects.edit.feature.util

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend inline fun <R> tryCatchingWithContext(context: CoroutineContext, crossinline block: suspend CoroutineScope.() -> R
): Result<R> {
    return withContext(context) {
        try {
            Result.success(block())
        } catch (time: TimeoutCancellationException) {
            println(time)
            Result.failure(time)
        } catch (cancel: CancellationException) {
            // Other cancellations are rethrown so the coroutine still stops.
            throw cancel
        } catch (e: Exception) {
            println(e)
            Result.failure(e)
        }
    }
}
