package com.elvalia.paywalllib.paywalls.tricky

/**
 * Restore progress of the tricky paywall: nothing to show, a sync running, or its result
 * ([isRestored] when the sync found a valid subscription).
 */
sealed class RestoreState {
    object Idle : RestoreState()
    object Loading : RestoreState()
    class Result(val isRestored: Boolean) : RestoreState()
}
