package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import kotlinx.coroutines.flow.collectLatest
import paystate.PlayBillingState

// Collects and handles the billing state flow
suspend fun DefaultPaywallFragment.collectPlayBillingState() {
    // collectLatest drops the handling of a state that is replaced before it finishes.
    viewModel.restoreStateFlow.collectLatest {
        when (it) {

            PlayBillingState.Loaded -> {
                // Do nothing here
            }

            PlayBillingState.Navigate -> {
                // Disable controls to avoid further actions
                disableControls()
            }

            is PlayBillingState.Other -> {
                // If purchase is successful, send success result; otherwise, re-enable UI controls
                if (it.isProPremium) {
                    // Controls are left disabled on success, since the result ends the paywall
                    // flow.
                    sendResult(CosplayPaywallResultAction.Purchased)
                } else {
                    // A failed or cancelled purchase restores the controls that Navigate disabled.
                    enableControls()
                }
            }
        }
    }
}
