/*
 * Handles the main tap on the default paywall, choosing an action from the view model's connection
 * and product statuses. On an error it shows the error view, logs a retry and refreshes. When
 * products have loaded it disables the controls and buys the first product that matches either the
 * trial ids or the regular ids. The trial checkbox decides which list is used.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import cosplay.ai.core.base.network.Status
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.preventDoubleClick
import cosplay.ai.uimodule.extensions.show

class DefaultPaywallClickListener(
    private val fragment: DefaultPaywallFragment,
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View?) {
        // Both statuses are read once at tap time and compared below.
        val connectionStatus = fragment.viewModel.connectionStatusFlow.value
        val productsStatus = fragment.viewModel.productsStatusFlow.value

        // An error wins over success, so a connection error with loaded products still takes the
        // retry path.
        if (connectionStatus == Status.ERROR || productsStatus == Status.ERROR) {
            // Clears the subtitle and swaps the loading indicators for the error message before
            // the view model reloads.
            fragment.binding?.premiumExp?.text = ""

            fragment.binding?.googleError?.show()
            fragment.binding?.networkError?.show()
            fragment.binding?.planContainer?.hide()
            fragment.binding?.circleProgressBarInf?.hide()

            fragment.viewModel.paywallEvent.logProNoSkuRetry(
                fragment.viewModel.paywallRequestData.paywallOrigin.originId,
                fragment.viewModel.paywallRequestData.paywallID.paywallID,
                fragment.viewModel.paywallRequestData.filterID
            )

            fragment.viewModel.refresh()
        } else if (productsStatus == Status.SUCCESS) {
            // The controls are disabled before the product lookup runs.
            fragment.disableControls()

            fragment.binding?.apply {
                if (secondRadio.isChecked) {
                    // find returns the first product whose id is in the trial id list; a null list
                    // or no match skips both logging and purchase.
                    val popularTrialSubs =
                        fragment.viewModel.productDetailsList?.find { productDetailItem ->
                            productDetailItem?.productId in fragment.viewModel.subsInfoListProvider.getTrialProductIds()
                        }
                    if (popularTrialSubs != null) {
                        fragment.viewModel.paywallEvent.logEventWithSegment(
                            fragment.viewModel.paywallRequestData.paywallOrigin.originId,
                            fragment.viewModel.paywallRequestData.paywallID.paywallID,
                            popularTrialSubs.productId,
                            fragment.viewModel.paywallRequestData.filterID
                        )
                        // Both events are logged before the purchase flow starts for the chosen
                        // product.
                        fragment.viewModel.logProContinue()
                        fragment.viewModel.purchaseProduct(
                            fragment.requireActivity(),
                            popularTrialSubs
                        )
                    }
                } else {
                    // The same lookup runs against the regular product ids, those without a trial,
                    // when the trial toggle is off.
                    val popularSub =
                        fragment.viewModel.productDetailsList?.find { productDetailItem ->
                            productDetailItem?.productId in fragment.viewModel.subsInfoListProvider.getProductIds() &&
                                productDetailItem?.productId !in fragment.viewModel.subsInfoListProvider.getTrialProductIds()
                        }
                    if (popularSub != null) {
                        fragment.viewModel.paywallEvent.logEventWithSegment(
                            fragment.viewModel.paywallRequestData.paywallOrigin.originId,
                            fragment.viewModel.paywallRequestData.paywallID.paywallID,
                            popularSub.productId,
                            fragment.viewModel.paywallRequestData.filterID
                        )
                        fragment.viewModel.logProContinue()
                        fragment.viewModel.purchaseProduct(
                            fragment.requireActivity(),
                            popularSub
                        )
                    }
                }
            }
        }
        // Runs on every path, including statuses that are neither ERROR nor SUCCESS, where the tap
        // otherwise does nothing; it blocks the content layout for 500 ms.
        fragment.binding?.continueBtnHolder?.preventDoubleClick(500L)
    }
}
