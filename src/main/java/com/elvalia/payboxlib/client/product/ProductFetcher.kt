/*
 * Asks the billing client for SKU details of the requested products and suspends the caller until
 * the response listener resumes it with a ProductResult. The listener turns each SkuDetails into a
 * ProductDetailItem. In tester mode the free trial days can come from the tester configuration.
 * The listener logs every outcome through the EventListener. An OK response with items gives
 * Success; an OK response with no items, or any other response code, gives Error. An empty request
 * never reaches the billing client: the listener is called directly with a developer error.
 */
package com.elvalia.payboxlib.client.product

import billing.getFreeTrialDays
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.elvalia.payboxlib.TesterModeConfiguration
import com.elvalia.remoteconfiglib.RemoteConfig
import formatting.PriceFormatter.decimalFormat
import kotlin.coroutines.resume
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.EventListener
import logging.LogMessage

class ProductFetcher(
    private val billingClient: BillingClient,
    private val loggingCallback: EventListener,
    private val testerConfig: TesterModeConfiguration?,
) {

    /**
     * All requested products are sent in one query, and the SKU type comes only from the first
     * entry.
     */
    suspend fun fetchProducts(
        productInfoList: List<QueryProductInfo>
    ) = suspendCancellableCoroutine<ProductResult> { c ->

        val listener = SkuDetailsResponseListener { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // The logged count is 0 when the client returns a null list.
                loggingCallback.write(LogMessage.InfoMessage("Product list is fetched using SKU details API. ${list?.size ?: 0}"))

                // A null list is treated as empty, so it ends as an Error further down.
                val products = list ?: mutableListOf<SkuDetails>()

                val productDetailList = products.map { skuDetails ->

                    val freeTrialDays = if (RemoteConfig.require().isTesterModeOn()) {
                        testerConfig?.productOverrides?.find {
                            it.productId == skuDetails.sku
                        }?.freeTrialDayCount ?: skuDetails.getFreeTrialDays()
                    } else {
                        skuDetails.getFreeTrialDays()
                    }

                    // The type string "inapp" gives IN_APP; every other string, such as "subs",
                    // gives SUBSCRIPTION.
                    ProductDetailItem(
                        productId = skuDetails.sku,
                        productType = when (skuDetails.type) {
                            "inapp" -> ProductType.IN_APP
                            else -> ProductType.SUBSCRIPTION
                        },
                        productDescription = skuDetails.description,
                        productTitle = skuDetails.title,
                        productName = skuDetails.description,
                        priceAmountMicros = skuDetails.priceAmountMicros,
                        priceAmount = try {
                            // Micros are divided by a million, so 4_990_000 gives 4.99. The result
                            // is formatted with decimalFormat and parsed back, and any exception
                            // leaves priceAmount null.
                            decimalFormat.format(skuDetails.priceAmountMicros / 1_000_000.0).toDouble()
                        } catch (e: Throwable) {
                            null
                        },
                        priceCurrency = skuDetails.priceCurrencyCode,
                        productFormattedPrice = skuDetails.originalPrice,
                        freeTrialDays = freeTrialDays,
                        productRawData = ProductRawData.Sku(skuDetails),
                        subscriptionPeriod = SubscriptionPeriod.fromPeriod(skuDetails.subscriptionPeriod)
                    )
                }

                val productDetailData = ProductDetailData(
                    products = productDetailList
                )

                // An empty result becomes an Error that still carries the OK BillingResult, so
                // callers cannot tell it apart by the response code alone.
                val productResult = if (productDetailData.products.isEmpty()) {
                    val logException = Throwable(billingResult.toString())
                    loggingCallback.write(LogMessage.ErrorMessage("Response is OK but list is empty. Returning as Error.", logException))
                    ProductResult.Error(
                        billingResult = billingResult
                    )
                } else {
                    ProductResult.Success(
                        productDetailData = productDetailData
                    )
                }

                // The coroutine is resumed only while its context is still active, so a cancelled
                // caller gets no result.
                if (c.context.isActive) {
                    c.resume(productResult)
                }
            } else {
                // Every response code other than OK is logged with the code and returned as an
                // Error that wraps the client's BillingResult.
                val logMessage = "Error when fetching products ${billingResult.responseCode}"
                val logException = Throwable(billingResult.toString())
                loggingCallback.write(LogMessage.ErrorMessage(logMessage, logException))

                if (c.context.isActive) {
                    c.resume(ProductResult.Error(billingResult))
                }
            }
        }

        // An empty request has no SKU type, which the client would reject, so it is answered as
        // that developer error.
        if (productInfoList.isEmpty()) {
            // The listener runs straight away on this thread. Its non-OK branch resumes the
            // coroutine with the Error before this block returns.
            listener.onSkuDetailsResponse(
                BillingResult.newBuilder()
                    .setResponseCode(BillingClient.BillingResponseCode.DEVELOPER_ERROR)
                    .setDebugMessage("SKU type can't be empty.")
                    .build(),
                null
            )
        } else {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(productInfoList.map { it.productId })
                .setType(productInfoList.first().productType.toSkuType())
                .build()
            // The call returns at once, and the listener resumes the coroutine later. Cancelling
            // the caller does not stop the query.
            billingClient.querySkuDetailsAsync(params, listener)
        }
    }
}
