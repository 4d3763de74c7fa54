package com.elvalia.paywalllib.paywalls.calrator

/**
 * Restore progress of this paywall: at rest, a sync running, or its result ([isSuccess] when the
 * sync found a valid subscription).
 */
internal sealed class RestoreStatus {
    object Idle : RestoreStatus()
    object Loading : RestoreStatus()
    class Restored(val isSuccess: Boolean) : RestoreStatus()
}
