/*
 * Queries the billing client for the products this paywall sells and publishes the outcome through
 * productStatus and productFlowSource. Subscription paywalls request the provider's subscription
 * list, and other paywalls request a single in-app consumable.
 */
package cosplay.ai.paywall.ui.paywallvariant.legacy

import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.client.product.ProductResult
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.QueryProductInfo
import cosplay.ai.core.base.network.Status
import app.logging.ErrorReporter

suspend fun PaywallDialogViewModel.loadProducts() {
    //prepare purchase products
    val subscriptionProductList =
        if (isSubscription) {
            subsInfoListProvider.getSubscriptionProducts()
        } else {
            listOf(QueryProductInfo(subsInfoListProvider.getConsumableProductId(), ProductType.IN_APP))
        }

    val productQueryResult =
        PayBoxInstance.queryProducts(
            request = subscriptionProductList
        )

    // A result that is neither Error nor Success leaves both status and products unchanged.
    if (productQueryResult is ProductResult.Error) {
        val illegalStateException = IllegalStateException("ProductQueryResult Error")
        ErrorReporter.reportError(
            illegalStateException
        )
        productStatus.value = Status.ERROR
    } else if (productQueryResult is ProductResult.Success) {
        // A successful query that returns no products is still reported and marked as ERROR.
        if (productQueryResult.productDetailData.products.isEmpty()) {
            val illegalStateException = IllegalStateException("ProductQueryResult Empty")
            ErrorReporter.reportError(
                illegalStateException
            )
            productStatus.value = Status.ERROR
        } else {
            // Only this branch writes productFlowSource, and the status is set before the result
            // is published.
            productStatus.value = Status.SUCCESS
            productFlowSource.value = productQueryResult
        }
    }
}
