/*
 * Runs observeBaseEventsState only while at least STARTED, cancelling it on stop and restarting it
 * on each later start.
 */
package cosplay.ai.paywall.ui.paywallvariant.legacy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun PaywallDialogDailyLimitFragment.observeBaseEventsOuter() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeBaseEventsState()
    }
}
