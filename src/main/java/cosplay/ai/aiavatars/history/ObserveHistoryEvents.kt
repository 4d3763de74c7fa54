/*
 * Runs history event collection only while STARTED, cancelling it on stop and restarting it on
 * each start.
 */
package cosplay.ai.aiavatars.history

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun HistoryFragment.observeHistoryEvents() {
  repeatOnLifecycle(Lifecycle.State.STARTED) { collectHistoryEvents(this@observeHistoryEvents) }
}
