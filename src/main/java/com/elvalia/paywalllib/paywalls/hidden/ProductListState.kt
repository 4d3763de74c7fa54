/*
 * Loading lasts until a ProductResult arrives, and Loaded then holds it, including an error
 * result.
 */
package com.elvalia.paywalllib.paywalls.hidden

import com.elvalia.payboxlib.client.product.ProductResult

sealed class ProductListState {
    object Loading : ProductListState()

    data class Loaded(val queryResult: ProductResult) : ProductListState()
}
