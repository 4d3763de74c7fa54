/*
 * Fetches Play product details for a list of requested products and picks one of two ways to do
 * it. If the billing client reports the Product Details feature as unsupported, the request goes
 * straight to the older fetcher. Otherwise one queryProductDetailsAsync call is made, and the
 * caller suspends until ProductDetailsCallback resumes it. A result that is an Error but still
 * carries an OK code leads to a second attempt through the older fetcher.
 */
package com.elvalia.payboxlib.client.product

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import logging.EventListener
import logging.LogMessage
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine

class ClientProductFetcher(
    private val clientProductOldApiFetcher: ProductFetcher,
    private val clientProductNewApiFetcher: ClientProductNewApiFetcher,
    private val billingClient: BillingClient,
    private val loggingCallback: EventListener
) {

    suspend fun getProducts(productInfoList: List<QueryProductInfo>): ProductResult {
        loggingCallback.write(LogMessage.InfoMessage("Product list is fetching : ${productInfoList.joinToString { it.productId }}"))
        // Every response code other than the one checked below, error codes included, goes on to
        // the new API.
        val billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
        loggingCallback.write(LogMessage.InfoMessage("isFeatureSupported: $billingResult , isReady: ${billingClient.isReady}"))

        // The Product Details API can't be used.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            loggingCallback.write(LogMessage.InfoMessage("New billing is not supported. Old methods will be called."))
            return clientProductOldApiFetcher.fetchProducts(productInfoList)
        }

        // Suspends until the callback resumes this continuation; the fresh AtomicBoolean is shared
        // with the callback so that a repeated callback cannot resume it a second time.
        val result = suspendCoroutine<ProductResult> { continuation ->
            val resumedFlag = AtomicBoolean()
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    productInfoList.map { productInfo ->
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productInfo.productId)
                            .setProductType(productInfo.productType.toSkuType())
                            .build()
                    }
                )
                .build()
            clientProductNewApiFetcher.billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                ProductDetailsCallback(clientProductNewApiFetcher, resumedFlag, continuation)
            )
        }

        // Only the callback's empty-list case produces an Error with an OK code; an Error with any
        // other code is returned as it is, without a retry.
        if (result is ProductResult.Error && result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            loggingCallback.write(LogMessage.InfoMessage("New API return empty product list with OK response. Trying old API instead."))

            val oldResult = clientProductOldApiFetcher.fetchProducts(productInfoList)
            return oldResult
        }

        return result
    }
}
