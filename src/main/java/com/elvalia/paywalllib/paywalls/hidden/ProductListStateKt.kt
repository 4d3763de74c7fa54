/*
 * Returns true only when the state is Loaded and its ProductResult is an Error, so Loading gives
 * false.
 */
package com.elvalia.paywalllib.paywalls.hidden

import com.elvalia.payboxlib.client.product.ProductResult

fun ProductListState.isProductListFailed(): Boolean {
        return this is ProductListState.Loaded && queryResult is ProductResult.Error
    }
