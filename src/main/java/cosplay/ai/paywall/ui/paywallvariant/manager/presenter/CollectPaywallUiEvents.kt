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
    viewModel.paywallUiEventFlow.collectLatest {
        when (it) {
            // Restore controls on fragment UI
            PaywallUiEvent.ControlsEnabled -> {
                enableControls()
            }

            // No action needed
            PaywallUiEvent.SubsInfoStateType -> {
            }

            // On purchase success, log analytics and notify result
            PaywallUiEvent.Purchased -> {
                // subscriptionsFlow.first() is read twice, so productID and invoiceToken come from
                // separate emissions and either is null when no subscription is present.
                viewModel.paywallEvent.logPurchase(
                    originId = viewModel.paywallArgs.paywallOrigin.originId,
                    paywallID = viewModel.paywallArgs.paywallID.paywallID,
                    productID = PayBoxInstance.subscriptionsFlow.first()?.productId,
                    invoiceToken = PayBoxInstance.subscriptionsFlow.first()?.invoiceToken,
                    paywallVersion = viewModel.paywallVersion().toString(),
                    customFilterId = viewModel.paywallArgs.filterID
                )

                // Runs only after the purchase log call returns, and before the result is sent.
                viewModel.onPurchaseCompleted()
                sendResult(CosplayPaywallResultAction.Purchased)
            }

            // Disable UI controls during loading
            PaywallUiEvent.PurchaseLoading -> {
                // Controls stay disabled until a ControlsEnabled event or a failed
                // PlayBillingState.Other re-enables them.
                disableControls()
            }

            // On already owned, log analytics and notify result
            PaywallUiEvent.AlreadyOwned -> {
                // customFilterId here is taken from the origin ID, not from filterID as in the
                // Purchased branch.
                viewModel.paywallEvent.logItemAlreadyOwned(
                    originId = viewModel.paywallArgs.paywallOrigin.originId,
                    paywallId = viewModel.paywallArgs.paywallID.paywallID,
                    productId = PayBoxInstance.subscriptionsFlow.first()?.productId,
                    invoiceToken = PayBoxInstance.subscriptionsFlow.first()?.invoiceToken,
                    paywallVersion = viewModel.paywallVersion().toString(),
                    customFilterId = viewModel.paywallArgs.paywallOrigin.originId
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
