/*
 * Outcome of a product query: Success holds the product data, and Error holds the billing client's
 * BillingResult.
 */
package com.elvalia.payboxlib.client.product

import com.android.billingclient.api.BillingResult

/** Holds queried product list. */
sealed class ProductResult {

    data class Success(
        val productDetailData: ProductDetailData,
    ) : ProductResult()

    data class Error(
        val billingResult: BillingResult
    ) : ProductResult()
}
