/*
 * Idle lasts until a purchase ends, and Completed then wraps the PurchaseResult; Completed is not
 * a data class, so it compares by identity.
 */
package com.elvalia.paywalllib.paywalls.hidden

import com.elvalia.payboxlib.PurchaseResult

sealed class PurchaseResultState {
    object Idle : PurchaseResultState()

    class Completed(val purchaseResult: PurchaseResult) : PurchaseResultState()
}
