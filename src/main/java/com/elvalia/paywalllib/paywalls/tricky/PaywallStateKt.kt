package com.elvalia.paywalllib.paywalls.tricky

import com.elvalia.payboxlib.PurchaseResult
import com.elvalia.payboxlib.client.product.ProductResult
import com.android.billingclient.api.BillingClient

/**
 * @return product list according to whether it is loaded or not
 */
internal fun ProductQueryState.extractProducts() =
    if (this is ProductQueryState.Loaded && queryResult is ProductResult.Success && queryResult.productDetailData.products.isNotEmpty()) queryResult.productDetailData.products else null

internal fun ProductQueryState.isProductQueryFailed() = this is ProductQueryState.Loaded && queryResult is ProductResult.Error

internal val ProductQueryState.isIdle get() = this is ProductQueryState.Idle

internal val PurchaseState.isIdle get() = this is PurchaseState.Idle

internal fun PurchaseState.isPurchaseSuccess() = this is PurchaseState.Result2 && purchaseResult is PurchaseResult.Success

/** PayBox reports a failed billing flow with its response code at the end of the message. */
internal fun PurchaseState.isAlreadyPurchased() = this is PurchaseState.Result2 && purchaseResult is PurchaseResult.Failed &&
    purchaseResult.throwable.message?.endsWith(": ${BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED}") == true
