package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import kotlinx.coroutines.flow.collectLatest

internal class UpgradePaywallFragmentObserveBaseEvents3Collector(
    private val fragment: UpgradePaywallFragment,
) {
    suspend operator fun invoke() {
        // collectLatest cancels an unfinished handle call when a newer billing state arrives, so
        // only the latest state completes.
        fragment.viewModel.restoreStateFlow.collectLatest { state ->
            UpgradePaywallFragmentObserveBaseEvents3Handler(fragment).handle(state)
        }
    }
}
