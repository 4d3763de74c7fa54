/*
 * Ties products-status collection to the fragment's started state.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class UpgradePaywallFragmentObserveProductsStatus(
    private val fragment: UpgradePaywallFragment,
) {
    suspend operator fun invoke() {
        // Suspends until the fragment is destroyed; each stop cancels collection and each restart
        // launches a new collector.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            UpgradePaywallFragmentObserveProductsStatusCollector(fragment).invoke()
        }
    }
}
