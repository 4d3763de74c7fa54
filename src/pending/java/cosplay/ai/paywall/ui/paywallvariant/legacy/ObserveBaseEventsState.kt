/*
 * Collects viewModel().baseEvents with the handler from observeBaseEventsHandler; a newer event
 * cancels a still-running handler.
 */
package cosplay.ai.paywall.ui.paywallvariant.legacy

import kotlinx.coroutines.flow.collectLatest

internal suspend fun PaywallDialogDailyLimitFragment.observeBaseEventsState() {
    viewModel().baseEvents.collectLatest(observeBaseEventsHandler())
}
