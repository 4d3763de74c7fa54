/*
 * Runs an action repeatedly in an async coroutine and waits repeatMillis after each run until the
 * coroutine is cancelled.
 */
package cosplay.ai.core.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

fun CoroutineScope.launchPeriodicAsync(
  repeatMillis: Long,
  action: () -> (Unit)
) = this.async {
  while (isActive) {
    action()
    delay(repeatMillis)
  }
}
