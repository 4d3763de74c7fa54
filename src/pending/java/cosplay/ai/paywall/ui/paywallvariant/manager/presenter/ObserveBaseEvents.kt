/*
 * Passes the view model's base events to a BaseEventsCollector for this fragment, but only while
 * its lifecycle is at least STARTED.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

private suspend fun ConsumablePaywallFragment.observeBaseEvents() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.baseEvents.collectLatest(BaseEventsCollector(this@observeBaseEvents))
    }
}
