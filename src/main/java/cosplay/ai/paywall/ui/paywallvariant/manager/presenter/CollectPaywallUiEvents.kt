package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import com.elvalia.payboxlib.PayBoxInstance
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import paystate.PaywallUiEvent

// Handles different Paywall UI events and actions like purchases and controls
suspend fun DefaultPaywallFragment.collectPaywallUiEvents() {
    // collectLatest cancels a still-running handler when a newer event arrives, so a Purchased
    // handler suspended in first() may never reach sendResult.
    viewModel.purchaseStateFlow.collectLatest {
        when (it) {
            // Restore controls on fragment UI: a cancelled or unfinished purchase leaves the paywall
            // open
            PaywallUiEvent.PurchaseCanceled, PaywallUiEvent.None -> {
                enableControls()
            }

            // No action needed
            PaywallUiEvent.SubsInfoStateType -> {
            }

            // On purchase success, log analytics and notify result
            PaywallUiEvent.PurchaseSuccess -> {
                // subscriptionsFlow.first() is read twice, so productID and invoiceToken come from
                // separate emissions and either is null when no subscription is present.
                viewModel.paywallEvent.logPurchaseWithProducts(
                    viewModel.paywallRequestData.paywallOrigin.originId,
                    viewModel.paywallRequestData.paywallID.paywallID,
                    PayBoxInstance.subscriptionsFlow.first()?.productId,
                    PayBoxInstance.subscriptionsFlow.first()?.invoiceToken,
                    viewModel.getRemoteConfigValue().toString(),
                    viewModel.paywallRequestData.filterID
                )

                // Runs only after the purchase log call returns, and before the result is sent.
                viewModel.logProSuccess()
                sendResult(CosplayPaywallResultAction.Purchased)
            }

            // Disable UI controls during loading
            PaywallUiEvent.PurchaseLoading -> {
                // Controls stay disabled until a cancelled or unfinished purchase or a failed
                // PlayBillingState.Other re-enables them.
                disableControls()
            }

            // On already owned, log analytics and notify result
            PaywallUiEvent.ItemAlreadyOwned -> {
                // customFilterId here is taken from the origin ID, not from filterID as in the
                // Purchased branch.
                viewModel.paywallEvent.logItemAlreadyOwned(
                    viewModel.paywallRequestData.paywallOrigin.originId,
                    viewModel.paywallRequestData.paywallID.paywallID,
                    PayBoxInstance.subscriptionsFlow.first()?.productId,
                    PayBoxInstance.subscriptionsFlow.first()?.invoiceToken,
                    viewModel.getRemoteConfigValue().toString(),
                    viewModel.paywallRequestData.paywallOrigin.originId
                )

                // An already-owned item reports the same Purchased result, without calling
                // onPurchaseCompleted.
                sendResult(CosplayPaywallResultAction.Purchased)
            }

            // No action for other events
            else -> {}
        }
    }
}
