/*
 * Models whether a product query is still running or has returned, and reduces that state to a
 * usable product list.
 */
package com.elvalia.paywalllib.paywalls.trickybottomsheet

import com.elvalia.payboxlib.client.product.ProductDetailItem
import com.elvalia.payboxlib.client.product.ProductResult

sealed class ProductListState {
    object Loading : ProductListState()
    data class Loaded(val queryResult: ProductResult) : ProductListState()
}

/**
 * Returns the loaded product items, or null when no non-empty product list was loaded.
 */
fun ProductListState.extractProducts(): List<ProductDetailItem>? {
    // Example: Loaded with a Success holding zero items gives null, the same as Loading or a
    // non-Success result, so callers cannot tell these cases apart.
    return when (this) {
        is ProductListState.Loaded -> {
            when (val result = queryResult) {
                is ProductResult.Success -> {
                    val items = result.productDetailData.products
                    if (items.isNotEmpty()) items else null
                }
                else -> null
            }
        }
        ProductListState.Loading -> null
    }
}
