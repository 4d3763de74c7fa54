package paystate

/**
 * What a paywall screen does after a purchase attempt. SubsInfoStateType is the state before any
 * attempt; None is a purchase that ended without success or cancel (pending, failed, or unpaid).
 */
sealed class PaywallUiEvent {
    object SubsInfoStateType : PaywallUiEvent()
    object PurchaseLoading : PaywallUiEvent()
    object PurchaseSuccess : PaywallUiEvent()
    object PurchaseCanceled : PaywallUiEvent()
    object ItemAlreadyOwned : PaywallUiEvent()
    object None : PaywallUiEvent()
}
