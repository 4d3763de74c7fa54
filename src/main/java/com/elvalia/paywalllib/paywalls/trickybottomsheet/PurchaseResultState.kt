/*
 * Tracks whether a purchase has finished: Idle before, Completed carrying its result.
 */
package com.elvalia.paywalllib.paywalls.trickybottomsheet

import com.elvalia.payboxlib.PurchaseResult

sealed class PurchaseResultState {
    object Idle : PurchaseResultState()
    class Completed(val purchaseResult: PurchaseResult) : PurchaseResultState()
}
