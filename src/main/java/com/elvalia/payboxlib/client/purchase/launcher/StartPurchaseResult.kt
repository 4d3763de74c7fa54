/*
 * Outcome of starting a purchase; only Purchased compares by value, since Cancelled, Pending and
 * Failed are plain classes.
 */
package com.elvalia.payboxlib.client.purchase.launcher

import com.android.billingclient.api.Purchase

sealed class StartPurchaseResult {
    class Cancelled : StartPurchaseResult()
    class Pending : StartPurchaseResult()
    class Failed(val errorCode: Int) : StartPurchaseResult()
    data class Purchased(val purchases: List<Purchase>) : StartPurchaseResult()
}
