/*
 * Collects purchase state only while the fragment is STARTED, and restarts collection after each
 * stop.
 */
package cosplay.ai.aiavatars.steps.selectstyle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun SelectStyleFragment.collectBaseEventsWhileStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectPurchaseState()
    }
}
