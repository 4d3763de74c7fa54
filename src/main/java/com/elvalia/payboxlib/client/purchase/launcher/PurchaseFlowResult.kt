/*
 * Purchase flow states; Purchased and Failed carry data and compare by value, the others only by
 * identity, so match them with is.
 */
package com.elvalia.payboxlib.client.purchase.launcher

import com.android.billingclient.api.Purchase

sealed class PurchaseFlowResult {

    class Idle : PurchaseFlowResult()

    class Pending : PurchaseFlowResult()

    data class Purchased(val purchases: List<Purchase>) : PurchaseFlowResult()

    data class Failed(val errorCode: Int) : PurchaseFlowResult()

    class Cancelled : PurchaseFlowResult()
}
