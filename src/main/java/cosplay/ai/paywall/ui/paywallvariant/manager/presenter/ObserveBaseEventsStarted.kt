package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Observes base events while the fragment's lifecycle is at least
 * [Lifecycle.State.STARTED].
 */
suspend fun DefaultPaywallFragment.observeBaseEventsStarted() {
    // repeatOnLifecycle cancels the collection when the fragment drops below STARTED and restarts
    // it on return, so events never reach a stopped view.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Observes PaywallUiEvent events
        collectPaywallUiEvents()
    }
}
