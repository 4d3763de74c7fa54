/*
 * Decides how a purchase request should treat the user's existing subscriptions. Requests for
 * non-subscription products are turned away before any fetch. Otherwise owned subscriptions are
 * fetched, and the most recently bought one supplies the token for a Replace result. A fetch
 * failure or an empty result becomes DoNotReplace with the matching reason.
 */
package com.elvalia.payboxlib.client.purchase.replacement

import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.purchase.fetcher.ClientPurchaseFetcher
import com.elvalia.payboxlib.client.purchase.fetcher.PurchaseResult
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import logging.EventListener
import logging.LogMessage

internal class SubscriptionReplacementDataProvider(
    private val clientPurchaseFetcher: ClientPurchaseFetcher,
    private val loggingCallback: EventListener
) {

    suspend fun getReplacementData(request: ClientPurchaseRequest): SubscriptionReplacementData {
        if (request.productDetailItem.productType != ProductType.SUBSCRIPTION) {
            return SubscriptionReplacementData.DoNotReplace(SubscriptionReplacementData.DoNotReplace.Reason.UNSUPPORTED_PURCHASE_TYPE)
        }

        val oldRecurrentPurchase = when (val result = clientPurchaseFetcher.fetchPurchases(ProductType.SUBSCRIPTION)) {
            is PurchaseResult.Failure -> {
                // A fetch failure is logged and returned as BILLING_CLIENT_ERROR rather than
                // thrown, so callers always receive a SubscriptionReplacementData.
                loggingCallback.write(LogMessage.ErrorMessage("Can not fetch purchases to create replacement data", error = Throwable("Can not fetch purchases to create replacement data")))
                return SubscriptionReplacementData.DoNotReplace(SubscriptionReplacementData.DoNotReplace.Reason.BILLING_CLIENT_ERROR)
            }
            is PurchaseResult.Success -> {
                // Picks the purchase with the largest purchaseTime, so for times 100 and 250 the
                // one at 250 wins. An empty list yields null.
                result.purchases.maxByOrNull { it.purchaseTime }
            }
        }

        return if (oldRecurrentPurchase != null) {
            // Only the token is passed, so Replace keeps its default replacement mode.
            SubscriptionReplacementData.Replace(oldRecurrentPurchase.purchaseToken)
        } else {
            SubscriptionReplacementData.DoNotReplace(SubscriptionReplacementData.DoNotReplace.Reason.NO_SUBSCRIPTION_FOUND)
        }
    }
}
