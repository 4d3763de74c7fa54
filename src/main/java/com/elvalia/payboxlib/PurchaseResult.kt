/*
 * States of a purchase as a closed hierarchy; a when over it must cover each case, including both
 * success kinds.
 */
package com.elvalia.payboxlib

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData

sealed class PurchaseResult {

    /**
     * A class rather than an object, so every Idle() is a distinct instance.
     */
    class Idle : PurchaseResult()

    object Processing : PurchaseResult()

    data class Failed(val throwable: Throwable) : PurchaseResult()

    object Canceled : PurchaseResult()

    sealed class Success : PurchaseResult() {
        data class InAppSuccess(val inAppProductData: InAppProductData) : Success()
        data class SubsSuccess(val subscriptionData: SubscriptionData) : Success()
    }
}
