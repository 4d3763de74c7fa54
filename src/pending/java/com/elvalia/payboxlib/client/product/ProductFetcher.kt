package com.elvalia.payboxlib.client.product

import android.text.TextUtils
import billing.getFreeTrialDays
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.android.billingclient.api.j0_2
import com.android.billingclient.api.l0_2
import com.android.billingclient.api.v_2
import com.android.billingclient.api.w_2
import com.google.android.gms.internal.play_billing.zzb
import com.elvalia.payboxlib.TesterModeConfiguration
import com.elvalia.remoteconfiglib.RemoteConfig
import formatting.decimalFormat
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.isActive
import logging.EventListener
import logging.LogMessage

internal class ProductFetcher(
    private val billingClient: BillingClient,
    private val loggingCallback: EventListener,
    private val testerConfig: TesterModeConfiguration?,
) {

    suspend fun fetchProducts(
        productInfoList: List<QueryProductInfo>
    ) = suspendCoroutine<ProductResult> { c ->
        val params = if (productInfoList.isEmpty()) {
            // No IDs or type are set on the builder here, so an empty request reaches the checks
            // below without a SKU type.
            SkuDetailsParams.Builder().a()
        } else {
            SkuDetailsParams.Builder().apply {
                b = ArrayList(productInfoList.map { it.productId })
                // The SKU type comes only from the first entry, so a mixed list is queried
                // entirely under that first product's type.
                a = productInfoList.first().productType.toSkuType()
            }.a()
        }

        val listener = SkuDetailsResponseListener { billingResult, list ->
            if (billingResult.a == 0) {
                loggingCallback.log(LogMessage.InfoMessage("Product list is fetched using SKU details API. ${list?.size ?: 0}"))

                // A null list is treated as empty, which then ends up as an Error result below.
                val products = list ?: mutableListOf<SkuDetails>()

                val productDetailList = products.map { skuDetails ->

                    val freeTrialDays = if (RemoteConfig.getInstance().isTesterModeOn()) {
                        // In tester mode, an override matching this product ID supplies the trial
                        // days. Without a match, the store value is used.
                        testerConfig?.productOverrides?.find {
                            it.productId == skuDetails.b.optString("productId")
                        }?.freeTrialDayCount ?: skuDetails.getFreeTrialDays()
                    } else {
                        skuDetails.getFreeTrialDays()
                    }

                    ProductDetailItem(
                        productId = skuDetails.b.optString("productId"),
                        productType = when (skuDetails.a()) {
                            "inapp" -> ProductType.IN_APP
                            else -> ProductType.SUBSCRIPTION
                        },
                        productDescription = skuDetails.b.optString("description"),
                        productTitle = skuDetails.b.optString("title"),
                        productName = skuDetails.b.optString("description"),
                        priceAmountMicros = skuDetails.b.optLong("price_amount_micros"),
                        priceAmount = try {
                            // Converts micros to units, e.g. 4_990_000 becomes 4.99. If formatting
                            // or parsing throws, priceAmount is null rather than failing the whole
                            // list.
                            decimalFormat.format(skuDetails.b.optLong("price_amount_micros") / 1_000_000.0).toDouble()
                        } catch (e: Throwable) {
                            null
                        },
                        priceCurrency = skuDetails.b.optString("price_currency_code"),
                        productFormattedPrice = if (skuDetails.b.has("original_price")) {
                            // When present, "original_price" is shown instead of "price".
                            skuDetails.b.optString("original_price")
                        } else {
                            skuDetails.b.optString("price")
                        },
                        freeTrialDays = freeTrialDays,
                        productRawData = ProductRawData.Sku(skuDetails),
                        subscriptionPeriod = SubscriptionPeriod.fromString(skuDetails.b.optString("subscriptionPeriod"))
                    )
                }

                val productDetailData = ProductDetailData(
                    products = productDetailList
                )

                // A successful response with no products still counts as an Error, so callers
                // never receive an empty Success.
                val productResult = if (productDetailData.products.isEmpty()) {
                    val logException = Throwable(billingResult.toString())
                    loggingCallback.log(LogMessage.ErrorMessage("Response is OK but list is empty. Returning as Error.", logException))
                    ProductResult.Error(
                        billingResult = billingResult
                    )
                } else {
                    ProductResult.Success(
                        productDetailData = productDetailData
                    )
                }

                // The coroutine is resumed only while its context is active, so a cancelled caller
                // gets no result.
                if (c.context.isActive) {
                    c.resume(productResult)
                }
            } else {
                val logMessage = "Error when fetching products ${billingResult.a}"
                val logException = Throwable(billingResult.toString())
                loggingCallback.log(LogMessage.ErrorMessage(logMessage, logException))

                if (c.context.isActive) {
                    c.resume(ProductResult.Error(billingResult))
                }
            }
        }

        // This cast fails with ClassCastException for any other BillingClient implementation.
        val billingClientImpl = billingClient as BillingClientImpl

        // Each failure branch below answers the same listener, so the caller always resumes
        // through one path.
        if (!billingClientImpl.a()) {
            val billingResult: BillingResult = l0_2.l
            billingClientImpl.h(j0_2.a(2, 8, billingResult))
            listener.onSkuDetailsResponse(billingResult, null)
        } else {
            val skuType: String = params.a
            val skuList: MutableList<String>? = params.b
            if (TextUtils.isEmpty(skuType)) {
                zzb.zzk("BillingClient", "Please fix the input params. SKU type can't be empty.")
                val billingResult2: BillingResult = l0_2.f
                billingClientImpl.h(j0_2.a(49, 8, billingResult2))
                listener.onSkuDetailsResponse(billingResult2, null as MutableList<SkuDetails>?)
            } else if (skuList == null) {
                zzb.zzk("BillingClient", "Please fix the input params. The list of SKUs can't be empty.")
                val billingResult3: BillingResult = l0_2.e
                billingClientImpl.h(j0_2.a(48, 8, billingResult3))
                listener.onSkuDetailsResponse(billingResult3, null as MutableList<SkuDetails>?)
            } else {
                // The query is given a 30000 ms limit. When this call returns null, the listener
                // is answered here with the client's result instead.
                if (billingClientImpl.g(v_2(billingClientImpl, skuType, skuList, listener), 30000, w_2(billingClientImpl, listener), billingClientImpl.c()) == null) {
                    val billingResult4 = billingClientImpl.e()
                    billingClientImpl.h(j0_2.a(25, 8, billingResult4))
                    listener.onSkuDetailsResponse(billingResult4, null as MutableList<SkuDetails>?)
                }
            }
        }
    }
}
