package cosplay.ai.aiavatars.steps.selectstyle

import com.elvalia.payboxlib.PayBoxInstance
import cosplay.ai.uimodule.extensions.visible
import inappproduct.toPriceInfo
import inappproduct.toWeeklyPriceInfo
import kotlinx.coroutines.flow.first
import paystate.ProductState

/**
 * Suspends on the product flow's first value in both purchase branches, so navigation waits until
 * those prices arrive.
 */
internal suspend fun SelectStyleFragment.handlePurchaseState(productState: ProductState) {
    when (productState) {
        ProductState.Empty -> {
            /* nothing to do */
        }
        // Loading only shows the overlay; Failed is the only branch here that hides it, and Empty
        // changes nothing.
        ProductState.Loading -> binding?.loadingLayout?.visible()
        ProductState.Failed -> {
            hideLoading()
        }

        is ProductState.Purchased -> {
            // The purchase event is sent before navigating away, while the view models are still
            // reachable.
            viewModel.paywallEvent.sendPurchaseEvent(
                paywallData = paywallViewModel.paywallData?.ref,
                placement = paywallViewModel.featureName,
                priceInfo = PayBoxInstance.getInAppProductsFlow().first()?.toPriceInfo(),
                weeklyPriceInfo = PayBoxInstance.getInAppProductsFlow().first()?.toWeeklyPriceInfo(),
                userJourney = paywallViewModel.remoteConfigViewModel.getUserJourney().toString(),
                filter = paywallViewModel.paywallData?.filter
            )

            navigateResult(productId = productState.productId)
        }
        is ProductState.Subscribed -> {
            viewModel.paywallEvent.sendSubscriptionEvent(
                paywallData = paywallViewModel.paywallData?.ref,
                placement = paywallViewModel.featureName,
                productID = productState.productId,
                weeklyPriceInfo = PayBoxInstance.getInAppProductsFlow().first()?.toWeeklyPriceInfo(),
                userJourney = paywallViewModel.remoteConfigViewModel.getUserJourney().toString(),
                filter = paywallViewModel.paywallData?.filter,
                selectedStyles = viewModel.selectedStyles.value as ArrayList<Any>
            )

            // Success screen events are sent only for subscriptions, never for one-time purchases.
            paywallViewModel.sendSuccessScreenEvents()

            navigateResult(productId = productState.productId)
        }


    }
}
