/*
 * Passes each subsInfoStateFlow event to handleBaseEvent; a newer event cancels a still-running
 * handler.
 */
package cosplay.ai.paywall.ui.paywallvariant.legacy

import kotlinx.coroutines.flow.collectLatest

internal suspend fun PaywallDialogDailyLimitFragment.observeBaseEventsEvents() {
    viewModel.subsInfoStateFlow.collectLatest { event ->
        handleBaseEvent(event)
    }
}
