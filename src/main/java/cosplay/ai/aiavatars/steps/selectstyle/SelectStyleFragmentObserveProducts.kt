/*
 * Hands each products emission to onProductResult, cancelling an unfinished handler when newer
 * arrives.
 */
package cosplay.ai.aiavatars.steps.selectstyle

import kotlinx.coroutines.flow.collectLatest

internal suspend fun SelectStyleFragment.observeProducts() {
    paywallViewModel.productsFlow.collectLatest { productResult ->
        onProductResult(productResult)
    }
}
