package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ids.StringIds
import mapper.InAppProductDataMapper
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.client.product.ProductResult
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import paystate.PaywallUiEvent

internal suspend fun ConsumablePaywallFragment.observeBaseEventsWhileStarted() {
    // Collection runs only while the fragment is STARTED, is cancelled on stop and restarts from
    // the flow on the next start.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeProductResults()
    }
}

private suspend fun ConsumablePaywallFragment.observeProductResults() {
    // collectLatest cancels handling of an older result when a newer one arrives; any result other
    // than Success leaves the views untouched.
    viewModel.productResultFlow.collectLatest { productResult ->
        when (productResult) {
            is ProductResult.Success -> {
                val productDetailData = productResult.productDetailData
                // Always a two-element list; a missing product becomes null rather than shortening
                // the list, so positions 0 and 1 stay fixed.
                viewModel.productItems = listOf(
                    productDetailData.products.getOrNull(0),
                    productDetailData.products.getOrNull(1)
                )
                // Only the product whose productId matches viewModel.selectedProduct sets the
                // price text; with no match, or an empty product list, the text is left as it was.
                viewModel.productItems?.forEachIndexed { _, item ->
                    if (item != null && item.productId == viewModel.selectedProduct.productId) {
                        // Prices come in micros of the currency unit.
                        val price = String.format("%.2f", item.priceAmountMicros / 1000000.0)
                        binding?.priceTextView?.text = "${item.priceCurrency}$price"
                    }
                }
                binding?.productsLayout?.show()
                binding?.continueButton?.text = getString(StringIds.btn_continue)
                binding?.loadingIndicator?.hide()
                binding?.errorView?.hide()
                binding?.errorMessage?.hide()
            }

            else -> Unit
        }
    }
}

internal suspend fun ConsumablePaywallFragment.handlePaywallUiEvent(event: PaywallUiEvent) {
    when (event) {
        PaywallUiEvent.HideLoading -> hideProgress()
        PaywallUiEvent.PurchaseLoading -> showPurchaseLoading()

        PaywallUiEvent.ItemAlreadyOwned -> {
            // Logged before finishing, since finishWithResult may close the screen.
            viewModel.paywallEvent.logItemAlreadyOwned(
                originId = viewModel.paywallParams.paywallOrigin.originId,
                paywallId = viewModel.paywallParams.paywallID.paywallID,
                productId = PayBoxInstance.inAppProductsFlow.first()?.productId,
                productDetailData = PayBoxInstance.inAppProductsFlow.first()?.let { InAppProductDataMapper.map(it) },
                variantType = viewModel.getAbTestVariant().toString(),
                paywallFilterId = viewModel.paywallParams.filterID
            )
            hideProgress()
            finishWithResult(CosplayPaywallResultAction.Purchased)
        }

        PaywallUiEvent.PurchaseSuccess -> {
            viewModel.paywallEvent.logPurchase(
                originId = viewModel.paywallParams.paywallOrigin.originId,
                paywallId = viewModel.paywallParams.paywallID.paywallID,
                productId = PayBoxInstance.inAppProductsFlow.first()?.productId,
                productDetailData = PayBoxInstance.inAppProductsFlow.first()?.let { InAppProductDataMapper.map(it) },
                variantType = viewModel.getAbTestVariant().toString(),
                paywallFilterId = viewModel.paywallParams.filterID
            )
            // Only a fresh purchase notifies the view model; an already owned item finishes with
            // the same Purchased result without this call.
            viewModel.notifyPurchased()
            hideProgress()
            finishWithResult(CosplayPaywallResultAction.Purchased)
        }

        PaywallUiEvent.SubsInfoStateType -> Unit
    }
}
