package com.elvalia.paywalllib.paywalls.calrator

import com.elvalia.payboxlib.client.product.ProductResult

/**
 * True when the state is loaded and holds a failed product result.
 */
internal fun ProductListState.isProductListFailed(): Boolean {
    // The receiver is smart-cast to Loaded by the first check, so queryResult is only read on a
    // Loaded state; any other state gives false.
    return this is ProductListState.Loaded && queryResult is ProductResult.Error
}

/**
 * True when either the purchase result state or the product list state is idle.
 */
internal fun CalraTorPaywallViewState.isErrorState(
): Boolean {
    // Either check alone suffices, so one idle state returns true even while the other holds a
    // result.
    return purchaseResultState is PurchaseResultState.Idle ||
            productListState is ProductListState.Idle
}
