/*
 * Extension functions on ConsumablePaywallFragment that tie the consumable paywall screen to its
 * view model. Product results are collected only while the fragment is at least STARTED. A
 * successful result fills in the consumable's price and reveals the offer. Purchase events enable
 * or disable the controls, and a finished or already-owned purchase is logged before a Purchased
 * result is sent.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ids.StringIds
import app.billing.product.InAppProductDataMapper
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.client.product.ProductResult
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import paystate.PaywallUiEvent

internal suspend fun ConsumablePaywallFragment.observeBaseEventsWhileStarted() {
    // Collection is cancelled when the lifecycle drops below STARTED and starts again from the
    // flow's current state when the fragment is started again.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeProductResults()
    }
}

private suspend fun ConsumablePaywallFragment.observeProductResults() {
    // collectLatest cancels work for an older result when a newer one arrives, and results that
    // are not Success leave the UI unchanged.
    viewModel.productsStateFlow.collectLatest { productResult ->
        when (productResult) {
            is ProductResult.Success -> {
                val productDetailData = productResult.productDetailData
                // Only the first two products are kept, and getOrNull stores null for a missing
                // index instead of throwing.
                viewModel.productDetailsList = listOf(
                    productDetailData.products.getOrNull(0),
                    productDetailData.products.getOrNull(1)
                )
                // For example, 4990000 micros with currency USD gives "USD4.99". The separator
                // follows the default locale, so some devices show a comma instead of a dot.
                viewModel.productDetailsList?.forEachIndexed { _, item ->
                    if (item != null && item.productId == viewModel.subsInfoListProvider.getConsumableProductId()) {
                        // Prices come in micros of the currency unit.
                        val price = String.format("%.2f", item.priceAmountMicros / 1000000.0)
                        binding?.firstOfferDetail?.text = "${item.priceCurrency}$price"
                    }
                }
                // The offer is shown and the loading and error views are hidden even when no
                // product matched the consumable id.
                binding?.firstOffer?.show()
                binding?.continueBtn?.text = getString(StringIds.btn_continue)
                binding?.circleProgressBarInf?.hide()
                binding?.googleError?.hide()
                binding?.networkError?.hide()
            }

            else -> Unit
        }
    }
}

internal suspend fun ConsumablePaywallFragment.handlePaywallUiEvent(event: PaywallUiEvent) {
    when (event) {
        // A cancelled or unfinished purchase leaves the paywall open with its controls back.
        PaywallUiEvent.PurchaseCanceled, PaywallUiEvent.None -> enableControls()
        PaywallUiEvent.PurchaseLoading -> disableControls()

        PaywallUiEvent.ItemAlreadyOwned -> {
            // first() suspends until inAppProductsFlow emits and is called once for the product id
            // and again for the invoice token.
            viewModel.paywallEvent.logItemAlreadyOwned(
                viewModel.paywallRequestData.paywallOrigin.originId,
                viewModel.paywallRequestData.paywallID.paywallID,
                PayBoxInstance.inAppProductsFlow.first().getProductId(),
                InAppProductDataMapper.getInvoiceToken(PayBoxInstance.inAppProductsFlow.first()),
                viewModel.getRemoteConfigValue().toString(),
                viewModel.paywallRequestData.filterID
            )
            // An already-owned item gives the caller the same Purchased result as a new purchase.
            enableControls()
            sendResult(CosplayPaywallResultAction.Purchased)
        }

        PaywallUiEvent.PurchaseSuccess -> {
            viewModel.paywallEvent.logPurchaseWithProducts(
                viewModel.paywallRequestData.paywallOrigin.originId,
                viewModel.paywallRequestData.paywallID.paywallID,
                PayBoxInstance.inAppProductsFlow.first().getProductId(),
                InAppProductDataMapper.getInvoiceToken(PayBoxInstance.inAppProductsFlow.first()),
                viewModel.getRemoteConfigValue().toString(),
                viewModel.paywallRequestData.filterID
            )
            viewModel.logProSuccess()
            enableControls()
            sendResult(CosplayPaywallResultAction.Purchased)
        }

        // This event needs no action on this screen.
        PaywallUiEvent.SubsInfoStateType -> Unit
    }
}
