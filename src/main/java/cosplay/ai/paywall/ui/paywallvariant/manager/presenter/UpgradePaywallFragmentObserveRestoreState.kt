/*
 * Ties restore-state collection to the fragment's started state.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class UpgradePaywallFragmentObserveRestoreState(
    private val fragment: UpgradePaywallFragment,
) {
    suspend operator fun invoke() {
        // Blocks until destroyed, dropping the collector on every stop and starting a new one on
        // every return to started.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            UpgradePaywallFragmentObserveRestoreStateCollector(fragment).invoke()
        }
    }
}
