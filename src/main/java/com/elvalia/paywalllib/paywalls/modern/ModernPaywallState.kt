/*
 * Extension helpers that read a ProductQueryState: one reports whether a loaded query ended in
 * ProductResult.Error, the other pulls out the product list from a successful load.
 */
package com.elvalia.paywalllib.paywalls.modern

import com.elvalia.payboxlib.client.product.ProductDetailItem
import com.elvalia.payboxlib.client.product.ProductResult

internal fun ProductQueryState.isProductListError(): Boolean = (this as? ProductQueryState.Loaded)?.queryResult is ProductResult.Error

/**
 * Returns null, not an empty list, for a state that is not Loaded, for an error result or for zero
 * products.
 */
internal fun ProductQueryState.getLoadedProducts(): List<ProductDetailItem>? = (this as? ProductQueryState.Loaded)
    ?.queryResult
    ?.let { queryResult ->
        (queryResult as? ProductResult.Success)
            ?.productDetailData
            ?.products
            ?.takeIf { productList -> productList.isNotEmpty() }
    }
