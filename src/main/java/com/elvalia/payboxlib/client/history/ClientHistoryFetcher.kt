/*
 * Queries Play Billing purchase history for one product type and converts the suspending call's
 * result into PurchaseHistoryResult.
 */
package com.elvalia.payboxlib.client.history

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.queryPurchaseHistory
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.toSkuType

internal class ClientHistoryFetcher(private val billingClient: BillingClient) {
    suspend fun fetchHistory(type: ProductType): PurchaseHistoryResult {
        val historyRequestParams = QueryPurchaseHistoryParams.newBuilder()
            .setProductType(type.toSkuType())
            .build()

        return billingClient.queryPurchaseHistory(
            historyRequestParams
        ).let {
            // Code 0 means OK. A null record list becomes an empty list, so Success never holds
            // null.
            if (it.billingResult.responseCode == 0) {
                PurchaseHistoryResult.Success(
                    history = it.purchaseHistoryRecordList ?: emptyList()
                )
            } else {
                // The failing response code goes only into the message text, for example "Can not
                // fetch history: 2".
                PurchaseHistoryResult.Error(
                    Throwable("Can not fetch history: ${it.billingResult.responseCode}")
                )
            }
        }
    }
}
