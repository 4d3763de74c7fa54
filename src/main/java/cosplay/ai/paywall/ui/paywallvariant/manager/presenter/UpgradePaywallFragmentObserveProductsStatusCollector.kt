/*
 * Forwards each products status from the view model to a new handler.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import kotlinx.coroutines.flow.collectLatest

internal class UpgradePaywallFragmentObserveProductsStatusCollector(
    private val fragment: UpgradePaywallFragment,
) {
    suspend operator fun invoke() {
        // collectLatest would cancel the block for an older status once a newer one arrives.
        fragment.viewModel.productsStatusFlow.collectLatest { status ->
            UpgradePaywallFragmentObserveProductsStatusHandler(fragment).handle(status)
        }
    }
}
