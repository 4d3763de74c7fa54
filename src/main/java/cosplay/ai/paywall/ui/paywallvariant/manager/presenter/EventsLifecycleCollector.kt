/*
 * Turns purchase events from the fragment's view model into control toggling, analytics logging
 * and a result for the fragment, collecting only while the fragment is at least STARTED. Loading
 * disables controls, cancel and None re-enable them, and success and already-owned log product
 * details, re-enable controls and send a Purchased result.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elvalia.payboxlib.PayBoxInstance
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import paystate.PaywallUiEvent

internal class EventsLifecycleCollector(
    private val fragment: UpgradePaywallFragment
) {

    suspend fun observe() {
        // The block is cancelled when the fragment drops below STARTED and rerun when it returns,
        // and this call resumes only once the lifecycle is destroyed, so the calling coroutine
        // stays suspended until then.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest cancels a branch that is still suspended, such as one waiting in
            // subscriptionsFlow.first(), when a newer event arrives, so that branch's logging and
            // result can be skipped.
            fragment.viewModel.purchaseStateFlow.collectLatest { paywallUiEvent ->
                when (paywallUiEvent) {
                    PaywallUiEvent.SubsInfoStateType -> Unit
                    PaywallUiEvent.PurchaseSuccess -> {
                        // Each value is read from the latest subscription data
                        with(fragment.viewModel) {
                            paywallEvent.logPurchaseWithProducts(
                                paywallRequestData.paywallOrigin.originId,
                                paywallRequestData.paywallID.paywallID,
                                PayBoxInstance.subscriptionsFlow.first()?.productId,
                                PayBoxInstance.subscriptionsFlow.first()?.invoiceToken,
                                getRemoteConfigValue().toString(),
                                paywallRequestData.filterID
                            )
                        }
                        fragment.viewModel.logProSuccess()
                        fragment.enableControls()
                        fragment.sendResult(CosplayPaywallResultAction.Purchased)
                    }

                    PaywallUiEvent.PurchaseCanceled, PaywallUiEvent.None -> {
                        fragment.enableControls()
                    }

                    PaywallUiEvent.PurchaseLoading -> {
                        fragment.disableControls()
                    }

                    // An already owned item is logged under its own event but reported to the
                    // fragment as Purchased, the same as a completed purchase.
                    PaywallUiEvent.ItemAlreadyOwned -> {
                        with(fragment.viewModel) {
                            paywallEvent.logItemAlreadyOwned(
                                paywallRequestData.paywallOrigin.originId,
                                paywallRequestData.paywallID.paywallID,
                                PayBoxInstance.subscriptionsFlow.first()?.productId,
                                PayBoxInstance.subscriptionsFlow.first()?.invoiceToken,
                                getRemoteConfigValue().toString(),
                                paywallRequestData.filterID
                            )
                        }
                        fragment.enableControls()
                        fragment.sendResult(CosplayPaywallResultAction.Purchased)
                    }

                    else -> Unit
                }
            }
        }
    }
}
