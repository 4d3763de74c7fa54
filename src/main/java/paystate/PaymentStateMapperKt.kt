/*
 * Maps a purchase result to a paywall UI event: both success kinds give PurchaseSuccess, cancel
 * gives PurchaseCanceled, anything else None.
 */
package paystate

import com.elvalia.payboxlib.PurchaseResult

fun PurchaseResult.toProductState(): PaywallUiEvent = when (this) {
    is PurchaseResult.Success.SubsSuccess -> PaywallUiEvent.PurchaseSuccess
    is PurchaseResult.Success.InAppSuccess -> PaywallUiEvent.PurchaseSuccess
    is PurchaseResult.Canceled -> PaywallUiEvent.PurchaseCanceled
    else -> PaywallUiEvent.None
}
