/*
 * Product query state: Idle before any result, then Loaded wrapping the ProductResult.
 */
package com.elvalia.paywalllib.paywalls.calrator

import com.elvalia.payboxlib.client.product.ProductResult

internal sealed class ProductListState {

    object Idle : ProductListState()

    data class Loaded(
        val queryResult: ProductResult
    ) : ProductListState()
}
