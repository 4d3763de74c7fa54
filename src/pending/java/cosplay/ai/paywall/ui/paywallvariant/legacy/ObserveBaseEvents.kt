/*
 * Passes each purchase-result event to the dialog navigation and finishes the fragment when
 * navigation asks for it.
 */
package cosplay.ai.paywall.ui.paywallvariant.legacy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model's state while the fragment is at least STARTED.
 */
internal suspend fun PaywallDialogDailyLimitFragment.collectEventsWhenStarted() {
    // Collection stops when the fragment drops below STARTED and restarts once it is STARTED
    // again.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels an unfinished handler when a newer event arrives.
        viewModel.events.collectLatest { event ->
            dialogNavigation.informOnPurchaseCompleted(
                success = event.success,
                error = event.error,
            )

            if (dialogNavigation.shouldFinishAfterPurchaseCompleted()) finish()
        }
    }
}
