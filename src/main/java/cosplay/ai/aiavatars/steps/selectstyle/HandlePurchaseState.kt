/*
 * Maps each purchase state onto the screen: Loading shows the loading layout, Failed hides it, and
 * Empty changes nothing.
 */
package cosplay.ai.aiavatars.steps.selectstyle

import cosplay.ai.uimodule.extensions.visible
import paystate.ProductState

/**
 * Both purchase branches log the purchase, then store the result and open the upload.
 */
internal suspend fun SelectStyleFragment.handlePurchaseState(productState: ProductState) {
    when (productState) {
        ProductState.Empty -> {
            /* nothing to do */
        }
        // The binding is null-checked, so a Loading state that arrives while no binding exists is
        // ignored.
        ProductState.Loading -> binding?.loadingLayout?.visible()
        ProductState.Failed -> {
            hideLoading()
        }

        is ProductState.Purchased -> {
            // One-time purchases are logged without a product list, and both branches pass token
            // and revenue as null.
            viewModel.paywallEvent.logPurchaseWithProducts(
                ref = paywallViewModel.paywallData?.ref,
                paywallId = paywallViewModel.featureName,
                productId = productState.productId,
                token = null,
                revenue = null,
                filter = paywallViewModel.paywallData?.filter
            )

            navigateResult(productId = productState.productId)
        }
        is ProductState.Subscribed -> {
            // Subscriptions also log a new ArrayList copy of the current styles, so the logged
            // list is a snapshot taken at this moment.
            viewModel.paywallEvent.logPurchaseWithProducts(
                ref = paywallViewModel.paywallData?.ref,
                paywallId = paywallViewModel.featureName,
                productId = productState.productId,
                token = null,
                revenue = null,
                filter = paywallViewModel.paywallData?.filter,
                productList = ArrayList(viewModel.styles.value)
            )

            navigateResult(productId = productState.productId)
        }


    }
}
