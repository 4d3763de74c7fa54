/*
 * Turns Play Billing's callback-based purchase flow into one suspending call that returns the
 * flow's outcome. startPurchase records the request in the LaunchHolder and resets the shared
 * state to Pending. It then builds BillingFlowParams from either ProductDetails or SkuDetails,
 * adds replacement params when asked, launches the flow and suspends until state leaves Pending.
 * onPurchasesUpdated maps the billing response to a PurchaseFlowResult and writes it to state,
 * which resumes the waiting caller. Overlapping calls read and write the same state.
 */
package com.elvalia.payboxlib.client.purchase.launcher

import android.app.Activity
import android.text.TextUtils
import billing.toProductType
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.elvalia.payboxlib.client.product.ProductRawData
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.purchase.replacement.SubscriptionReplacementData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import logging.CompositeLogger
import logging.EventListener
import logging.LogMessage.ErrorMessage
import logging.LogMessage.InfoMessage

class ClientPurchaseLauncher(
    loggingCallback: CompositeLogger,
    private val requestCache: LaunchHolder
) : PurchasesUpdatedListener {

    /**
     * The constructor's CompositeLogger is exposed under the EventListener type.
     */
    val loggingCallback: EventListener = loggingCallback

    /**
     * Starts as Pending, so nothing waiting on it finishes until a callback writes a non-Pending
     * result.
     */
    private val state: MutableStateFlow<PurchaseFlowResult> = MutableStateFlow(PurchaseFlowResult.Pending())

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val result: StartPurchaseResult = when {
            // Code 0 with null purchases does not match here and falls to the else branch,
            // becoming Failed(0).
            billingResult.responseCode == 0 && purchases != null -> {
                loggingCallback.write(InfoMessage("Purchase success."))
                StartPurchaseResult.Purchased(purchases)
            }
            billingResult.responseCode == 1 -> {
                loggingCallback.write(InfoMessage("Purchase cancelled."))
                StartPurchaseResult.Cancelled()
            }
            // Code 7 maps to Pending, and the next step turns that into Idle.
            billingResult.responseCode == 7 -> {
                StartPurchaseResult.Pending()
            }
            else -> {
                // Every other code, such as 3, is logged as an error and becomes Failed(3).
                loggingCallback.write(
                    ErrorMessage(
                        "Purchase error.",
                        Throwable(billingResult.responseCode.toString())
                    )
                )
                StartPurchaseResult.Failed(billingResult.responseCode)
            }
        }

        // Callback Pending is stored as Idle, not Pending, so the suspended startPurchase still
        // resumes instead of waiting on.
        when (result) {
            is StartPurchaseResult.Cancelled -> state.value = PurchaseFlowResult.Cancelled()
            is StartPurchaseResult.Failed -> state.value = PurchaseFlowResult.Failed(result.errorCode)
            is StartPurchaseResult.Purchased -> state.value = PurchaseFlowResult.Purchased(result.purchases)
            is StartPurchaseResult.Pending -> state.value = PurchaseFlowResult.Idle()
        }
    }

    suspend fun startPurchase(
        billingClient: BillingClient,
        activity: Activity,
        clientPurchaseRequest: ClientPurchaseRequest,
        replacementData: SubscriptionReplacementData,
    ): PurchaseFlowResult {
        loggingCallback.write(InfoMessage("Purchase started. Has replacement: $replacementData"))

        // The request is stored before launch, so it is already in place when the billing callback
        // arrives.
        requestCache.result = clientPurchaseRequest

        // Resetting here keeps a result from an earlier purchase from satisfying the wait below at
        // once.
        state.value = PurchaseFlowResult.Pending()

        // First, build the flow params from the product's raw data
        val flowParamsBuilder: BillingFlowParams.Builder = when (val rawData = clientPurchaseRequest.productDetailItem.productRawData) {
            is ProductRawData.Offer -> {
                val productDetails = rawData.productDetail
                val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                if (productDetails.toProductType() == ProductType.SUBSCRIPTION) {
                    // Subscriptions use the token of the first subscription offer
                    val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: ""
                    // A missing first offer becomes an empty token through the elvis fallback.
                    // Either way it throws to the caller before any flow is launched.
                    if (TextUtils.isEmpty(offerToken)) {
                        throw IllegalArgumentException("offerToken can not be empty")
                    }
                    paramsBuilder.setOfferToken(offerToken)
                }
                // Each flow carries exactly one product.
                BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(paramsBuilder.build()))
            }
            is ProductRawData.Sku -> BillingFlowParams.newBuilder().setSkuDetails(rawData.skuDetails)
        }

        // Then, set the replacement data, if has one. The replacement mode becomes the one sent
        // to Play.
        if (replacementData is SubscriptionReplacementData.Replace) {
            // Applied only for Replace; other SubscriptionReplacementData values launch as a plain
            // purchase.
            flowParamsBuilder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(replacementData.oldToken)
                    .setSubscriptionReplacementMode(replacementData.replacementMode)
                    .build()
            )
        }

        // Now, launch the flow. The library validates the params (IllegalArgumentException). A
        // launch that fails is answered here; a launched flow answers through onPurchasesUpdated.
        val launchResult = billingClient.launchBillingFlow(activity, flowParamsBuilder.build())
        // No callback follows a launch that fails. Feeding its result through onPurchasesUpdated
        // with null purchases sets a final state: code 1 becomes Cancelled, code 7 becomes Idle
        // and the rest become Failed.
        if (launchResult.responseCode != BillingClient.BillingResponseCode.OK) {
            onPurchasesUpdated(launchResult, null)
        }

        // Wait until the purchase flow leaves the pending state
        return state.first { it !is PurchaseFlowResult.Pending }
    }

}
