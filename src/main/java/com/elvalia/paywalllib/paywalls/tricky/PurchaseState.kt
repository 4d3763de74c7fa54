package com.elvalia.paywalllib.paywalls.tricky

import com.elvalia.payboxlib.PurchaseResult

/**
purchase result state.
Can be [Idle] or [Result2]
 */
sealed class PurchaseState {
    /**
     * State before any purchase has finished.
     */
    object Idle : PurchaseState()

    /**
     * purchase operation is done
     * @param purchaseResult in app purchase result
     */
    class Result2(val purchaseResult: PurchaseResult) : PurchaseState()
}
