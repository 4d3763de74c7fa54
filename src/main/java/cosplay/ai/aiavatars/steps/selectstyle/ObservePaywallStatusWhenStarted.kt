/*
 * Collects products statuses only while the fragment is at least STARTED, restarting after each
 * stop.
 */
package cosplay.ai.aiavatars.steps.selectstyle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun SelectStyleFragment.observePaywallStatusWhenStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        observePaywallStatus()
    }
}
