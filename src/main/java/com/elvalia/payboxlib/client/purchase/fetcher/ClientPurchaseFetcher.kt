/*
 * Asks the billing client for the purchases it holds of one product type and wraps the outcome in
 * a PurchaseResult, so callers branch on Success or Failure instead of reading billing response
 * codes.
 */
package com.elvalia.payboxlib.client.purchase.fetcher

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.toSkuType

internal class ClientPurchaseFetcher(
    private val billingClient: BillingClient
) {

    suspend fun fetchPurchases(
        productType: ProductType
    ): PurchaseResult {

        val params = QueryPurchasesParams.newBuilder()
            .setProductType(productType.toSkuType())
            .build()

        // Suspends until the client reports through its listener.
        val result = billingClient.queryPurchasesAsync(params)

        // Only response code 0 yields Success; any other code, say 3, becomes a Failure whose
        // message ends with that number.
        return if (result.billingResult.responseCode == 0) {
            PurchaseResult.Success(result.purchasesList)
        } else {
            PurchaseResult.Failure(
                Throwable(
                    "Can not fetch purchases: ${result.billingResult.responseCode}"
                )
            )
        }
    }
}
