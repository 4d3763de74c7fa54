/*
 * Turns the Product Details API response into a ProductResult and hands it to the coroutine
 * suspended in ClientProductFetcher. On an OK response, each ProductDetails becomes a
 * ProductDetailItem with its price, currency, trial days and subscription period. An empty list
 * becomes an Error that carries the OK result, which the caller treats as the cue to try the older
 * API. Any other response code becomes an Error. The shared AtomicBoolean makes sure the
 * continuation is resumed at most once.
 */
package com.elvalia.payboxlib.client.product

import billing.getFreeTrialDays
import billing.getPriceMicros
import billing.toProductType
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.elvalia.remoteconfiglib.RemoteConfigFacade
import formatting.PriceFormatter
import logging.LogMessage
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ProductDetailsCallback(
    private val newApiFetcher: ClientProductNewApiFetcher,
    private val resumedFlag: AtomicBoolean,
    private val continuation: Continuation<ProductResult>
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            newApiFetcher.loggingCallback.write(
                LogMessage.InfoMessage("Product list is fetched using Product Details API. ${productDetailsList.size}")
            )

            val productDetailItemList = productDetailsList.map { productDetails ->
                // In tester mode a configured override replaces the product's free trial day count.
                val productTestOverride = newApiFetcher
                    .config
                    .takeIf { RemoteConfigFacade.require().isTesterModeOn() }
                    ?.productOverrides
                    ?.find { testerProductOverride -> testerProductOverride.productId == productDetails.productId }

                // An override takes effect only when its freeTrialDayCount is non-null; a matching
                // override with a null count still falls back to the product's own value.
                val freeTrialDays = productTestOverride
                    ?.freeTrialDayCount
                    ?: productDetails.getFreeTrialDays()

                // Micros become whole units, for example 4,990,000 / 1E06 = 4.99, which then go
                // through PriceFormatter.decimalFormat and back to Double; any exception while
                // formatting or parsing leaves priceAmount null instead of failing the whole list.
                val priceAmount = runCatching {
                    PriceFormatter.decimalFormat.format(productDetails.getPriceMicros() / 1E06).toDouble()
                }.getOrNull()

                val subscriptionOfferDetails = productDetails.subscriptionOfferDetails

                // Subscriptions take their currency from the last pricing phase of the first
                // offer; a missing offer, phase or one-time offer detail gives an empty string
                // rather than null.
                val priceCurrencyCode = when (productDetails.toProductType()) {
                    ProductType.IN_APP -> productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
                    ProductType.SUBSCRIPTION -> subscriptionOfferDetails
                        ?.firstOrNull()
                        ?.pricingPhases
                        ?.pricingPhaseList
                        ?.lastOrNull()
                        ?.priceCurrencyCode
                        ?: ""
                }

                // The formatted price uses the same offer and phase as the currency, so both
                // describe the same pricing phase.
                val formattedPrice = when (productDetails.toProductType()) {
                    ProductType.IN_APP -> productDetails.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                    ProductType.SUBSCRIPTION -> subscriptionOfferDetails
                        ?.firstOrNull()
                        ?.pricingPhases
                        ?.pricingPhaseList
                        ?.lastOrNull()
                        ?.formattedPrice
                        ?: ""
                }

                val rawData = ProductRawData.Offer(
                    productDetail = productDetails
                )

                // The period comes from that same last phase. It is null for one-time products,
                // when offers or phases are empty, or when the billing period is none of the five
                // SubscriptionPeriod values; for example, "P1M" gives MONTHLY but "P2W" gives
                // null.
                val subscriptionPeriod = if (!subscriptionOfferDetails.isNullOrEmpty()) {
                    val pricingPhaseList = subscriptionOfferDetails.firstOrNull()?.pricingPhases?.pricingPhaseList
                    if (!pricingPhaseList.isNullOrEmpty()) {
                        pricingPhaseList.lastOrNull()?.billingPeriod?.let { SubscriptionPeriod.fromPeriod(it) }
                    } else {
                        null
                    }
                } else {
                    null
                }

                // price keeps the raw micros value, while priceAmount holds the converted amount.
                ProductDetailItem(
                    productId = productDetails.productId,
                    productType = productDetails.toProductType(),
                    productDescription = productDetails.description,
                    productTitle = productDetails.title,
                    productName = productDetails.name,
                    priceAmountMicros = productDetails.getPriceMicros(),
                    priceAmount = priceAmount,
                    priceCurrency = priceCurrencyCode,
                    productFormattedPrice = formattedPrice,
                    freeTrialDays = freeTrialDays,
                    productRawData = rawData,
                    subscriptionPeriod = subscriptionPeriod
                )
            }

            val productDetailData = ProductDetailData(products = productDetailItemList)

            val productResult =
                if (productDetailData.products.isEmpty()) {
                    val throwable = Throwable(billingResult.toString())
                    newApiFetcher.loggingCallback.write(
                        LogMessage.ErrorMessage(
                            "Response is OK but Product list is empty.",
                            throwable
                        )
                    )
                    ProductResult.Error(billingResult = billingResult)
                } else {
                    ProductResult.Success(productDetailData = productDetailData)
                }

            // Resuming a continuation twice throws IllegalStateException, so only the first
            // callback that flips the flag resumes it and later ones are dropped.
            if (!resumedFlag.getAndSet(true)) {
                continuation.resume(productResult)
            }
        } else {
            // Non-OK codes skip mapping entirely; the caller returns this Error without a fallback
            // because its code is not OK.
            val resultMessage = "Error when fetching products ${billingResult.responseCode}"
            val throwable = Throwable(billingResult.toString())
            newApiFetcher.loggingCallback.write(
                LogMessage.ErrorMessage(resultMessage, throwable)
            )

            if (!resumedFlag.getAndSet(true)) {
                continuation.resume(ProductResult.Error(billingResult = billingResult))
            }
        }
    }
}
