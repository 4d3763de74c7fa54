/*
 * Models a purchase as Idle or Completed, the latter holding its PurchaseResult.
 */
package com.elvalia.paywalllib.paywalls.modern

import com.elvalia.payboxlib.PurchaseResult

internal sealed class PurchaseState {
    object Idle : PurchaseState()

    class Completed(val purchaseResult: PurchaseResult) : PurchaseState()
}
