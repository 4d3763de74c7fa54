package com.elvalia.paywalllib.paywalls.tricky

import com.elvalia.payboxlib.client.product.ProductResult

/**
 * @return product list according to whether it is loaded or not
 */
internal fun ProductQueryState.extractProducts() =
    if (this is ProductQueryState.Loaded && queryResult is ProductResult.Success && queryResult.productDetailData.products.isNotEmpty()) queryResult.productDetailData.products else null

internal fun ProductQueryState.isProductQuerySuccess() = this is ProductQueryState.Loaded && queryResult is ProductResult.Error
