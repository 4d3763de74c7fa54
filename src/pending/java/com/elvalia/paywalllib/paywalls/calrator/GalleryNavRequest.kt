package com.elvalia.paywalllib.paywalls.calrator

import com.elvalia.payboxlib.client.product.ProductResult

/**
 * True when the state is loaded and holds a successful product result.
 */
fun MelriVanShareViewModelNew.isProductLoaded(): Boolean {
    // The receiver is smart-cast to Loaded by the first check, so productResult is only read on a
    // Loaded state; any other state gives false.
    return this is MelriVanShareViewModelNew.Loaded && productResult is ProductResult.Success
}

/**
 * True when either the purchase result state or the product list state is idle.
 */
fun CloseClickListener.isErrorState(
): Boolean {
    // Either check alone suffices, so one idle state returns true even while the other holds a
    // result.
    return purchaseResultState is PurchaseResultState.Idle ||
            productListState is MelriVanShareViewModelNew.Idle
}
