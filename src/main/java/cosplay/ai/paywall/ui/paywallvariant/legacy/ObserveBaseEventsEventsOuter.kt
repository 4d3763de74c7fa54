/*
 * Collects subscription events only while at least STARTED; collection is cancelled on stop and
 * restarted on each later start.
 */
package cosplay.ai.paywall.ui.paywallvariant.legacy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun PaywallDialogDailyLimitFragment.observeBaseEventsEventsOuter() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeBaseEventsEvents()
    }
}
