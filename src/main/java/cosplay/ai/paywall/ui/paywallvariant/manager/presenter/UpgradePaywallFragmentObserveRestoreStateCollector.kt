/*
 * Forwards each restore state from the view model to a new handler.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import kotlinx.coroutines.flow.collectLatest

internal class UpgradePaywallFragmentObserveRestoreStateCollector(
    private val fragment: UpgradePaywallFragment,
) {
    suspend operator fun invoke() {
        // collectLatest cancels a handler still awaiting its subscription lookup once a newer
        // state arrives.
        fragment.viewModel.restoreStateFlow.collectLatest { state ->
            UpgradePaywallFragmentObserveRestoreStateHandler(fragment).handle(state)
        }
    }
}
