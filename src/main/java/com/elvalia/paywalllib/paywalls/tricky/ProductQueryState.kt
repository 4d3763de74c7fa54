package com.elvalia.paywalllib.paywalls.tricky

import com.elvalia.payboxlib.client.product.ProductResult

/**
 * Product query state.
 * Can be [Idle] or [Loaded]
 */
sealed class ProductQueryState {
    /**
     * State before any product query result has arrived.
     */
    object Idle : ProductQueryState()

    /**
     * Product query has returned a result
     * @param queryResult product query result
     */
    data class Loaded(val queryResult: ProductResult) : ProductQueryState()
}
