/*
 * Restores subscriptions by syncing them with the billing client. It sets a Navigate state while
 * the sync runs, then the mapped result.
 */
package cosplay.ai.paywall.ui.paywallvariant.legacy

import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.SyncType
import paystate.PlayBillingState
import paystate.toPurchaseResult

suspend fun PaywallDialogViewModel.restore() {
    playBillingState.value = PlayBillingState.Navigate
    val purchaseFlowResponse = PayBoxInstance.sync(SyncType.SUBS)
    playBillingState.value = purchaseFlowResponse.toPurchaseResult()
}
