/*
 * Passes every baseEvents emission to the collector built by baseEventsCollector(fragment), only
 * while the fragment is at least STARTED, and restarts collection each time it returns there.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

internal class BaseEventsLifecycleCollector(
    private val fragment: UpgradePaywallFragment
) {

    suspend fun observe() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.baseEvents.collectLatest(baseEventsCollector(fragment))
        }
    }
}
