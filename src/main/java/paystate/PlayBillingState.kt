package paystate

/**
 * State of a restore: Loaded before any, Navigate while the sync runs, Other with its outcome.
 */
sealed class PlayBillingState {
    object Loaded : PlayBillingState()
    object Navigate : PlayBillingState()
    data class Other(val isProPremium: Boolean) : PlayBillingState()
}
