/*
 * Purchase progress is either Idle with no result, or Completed carrying the returned
 * PurchaseResult.
 */
package com.elvalia.paywalllib.paywalls.reminder

import com.elvalia.payboxlib.PurchaseResult

sealed class PurchaseResultState {
    object Idle : PurchaseResultState()
    class Completed(val purchaseResult: PurchaseResult) : PurchaseResultState()
}
