/*
 * Models a product query as either Loading or Loaded with its ProductResult.
 */
package com.elvalia.paywalllib.paywalls.modern

import com.elvalia.payboxlib.client.product.ProductResult

internal sealed class ProductQueryState {
    data class Loaded(val queryResult: ProductResult) : ProductQueryState()

    object Loading : ProductQueryState()
}
