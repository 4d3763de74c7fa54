/*
 * Outcome of a purchase query: the purchases found, or a Throwable describing the failure.
 */
package com.elvalia.payboxlib.client.purchase.fetcher

import com.android.billingclient.api.Purchase

sealed class PurchaseResult {

    class Success(val purchases: List<Purchase>) : PurchaseResult()

    class Failure(val throwable: Throwable) : PurchaseResult()
}
