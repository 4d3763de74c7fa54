/*
 * A product query is either still loading, or loaded with a ProductResult that may be a success or
 * an error.
 */
package com.elvalia.paywalllib.paywalls.reminder

import com.elvalia.payboxlib.client.product.ProductResult

sealed class ProductListState {

    object Loading : ProductListState()
    data class Loaded(val queryResult: ProductResult) : ProductListState()
}
