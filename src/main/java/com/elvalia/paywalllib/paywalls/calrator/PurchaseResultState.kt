/*
 * Purchase state: Idle until a purchase finishes, then Completed holding its PurchaseResult.
 */
package com.elvalia.paywalllib.paywalls.calrator

import com.elvalia.payboxlib.PurchaseResult

internal sealed class PurchaseResultState {

    object Idle : PurchaseResultState()

    class Completed(
        val purchaseResult: PurchaseResult
    ) : PurchaseResultState()
}
