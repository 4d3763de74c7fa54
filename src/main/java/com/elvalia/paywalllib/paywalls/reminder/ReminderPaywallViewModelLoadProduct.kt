/*
 * Queries the subscription product named by the product info and stores the query result with a
 * free-trial flag in the view state, showing Loading while the query runs.
 */
package com.elvalia.paywalllib.paywalls.reminder

import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.QueryProductInfo
import kotlinx.coroutines.flow.update

internal suspend fun ReminderPaywallViewModel.loadProduct() {
    val productInfo = getProductInfo()

    // Set loading state
    _viewState.update {
        it.copy(
            productListState = ProductListState.Loading
        )
    }

    val queryProductInfos = arrayListOf(
        QueryProductInfo(
            productInfo.productId, ProductType.SUBSCRIPTION
        )
    )

    val queryResult = PayBoxInstance.queryProducts(queryProductInfos)
    // The state is Loaded whatever the query returned, failure results included; startPurchase
    // later checks for Success itself.
    val productListState = ProductListState.Loaded(queryResult)
    val loadedProduct = productListState.getLoadedProduct()
    // A missing product or null trial days counts as 0, so no trial; for example, 3 trial days
    // gives true.
    val hasFreeTrial = (loadedProduct?.freeTrialDays ?: 0) > 0

    _viewState.update {
        it.copy(
            productListState = productListState,
            hasFreeTrial = hasFreeTrial
        )
    }
}
