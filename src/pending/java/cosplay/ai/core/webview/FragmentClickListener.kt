/*
 * Dispatches a click by type. A type of 0 treats the fragment as a WebViewFragment and steps back
 * through its web history or navigates up; any other value treats it as a TrickyPaywallFragment
 * and drives its continue action. For the paywall, the view model's connection and product status
 * flows choose between two paths. One is a retry that resets the price area and refreshes; the
 * other buys the first loaded product whose id is in the set chosen by the toggle. The casts are
 * unchecked, so the type must match the fragment passed in.
 */
package cosplay.ai.core.webview

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cosplay.ai.core.base.network.Status
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.TrickyPaywallFragment
import cosplay.ai.uimodule.extensions.debounceClick
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show

class FragmentClickListener(
    private val fragment: Fragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (fragment as WebViewFragment).apply {
                    v.debounceClick(300L)
                    // The return here leaves onClick entirely when the binding is null.
                    with(binding ?: return) {
                        if (webView.canGoBack()) {
                            webView.goBack()
                        } else {
                            dummyView.hide()
                            webView.show()
                            findNavController().navigateUp()
                        }
                    }
                }
            }

            else -> {
                (fragment as TrickyPaywallFragment).apply {
                    // Either status being ERROR takes the retry path, even when the other one
                    // succeeded.
                    if (viewModel.connectionStatusFlow.value == Status.ERROR ||
                        viewModel.productsStatusFlow.value == Status.ERROR
                    ) {
                        // Empties fPrice and shows ignore and continueButton while hiding the
                        // progress bar and loading animation, so the screen is reset before
                        // refresh runs.
                        binding?.run {
                            fPrice?.text = ""
                            ignore?.show()
                            continueButton?.show()
                            continueButtonProgressBar?.hide()
                            loadingAnim?.hide()
                        }
                        viewModel.paywallEvent.logProNoSkuRetry(
                            paywallOrigin = viewModel.paywallRequestData.paywallOrigin.originId,
                            paywallID = viewModel.paywallRequestData.paywallID.paywallID,
                            filterID = viewModel.paywallRequestData.filterID
                        )
                        viewModel.refresh()
                    } else if (viewModel.productsStatusFlow.value == Status.SUCCESS) {
                        onContinueSelected()
                        binding?.run {

                            // The toggle decides which configured product ids the purchased product is taken from
                            if (paywallLayout.toggleLayout.toggle.isChecked) {
                                // A null list or no matching id leaves the click without logging
                                // or purchasing. For example, with products A and B and toggled
                                // ids containing only B, B is logged and bought.
                                viewModel.productDetailsList?.let { its ->
                                    its.firstOrNull {
                                        viewModel.subsInfoProvider.toggledProductIds().contains(it?.productId)
                                    }?.let {
                                        viewModel.paywallEvent.logEventWithSegment(
                                            paywallOrigin = viewModel.paywallRequestData.paywallOrigin.originId,
                                            paywallID = viewModel.paywallRequestData.paywallID.paywallID,
                                            productID = it.productId,
                                            filterID = viewModel.paywallRequestData.filterID
                                        )
                                        viewModel.logProContinue()
                                        viewModel.purchaseProduct(
                                            requireActivity(), it
                                        )
                                    }
                                }

                            } else {
                                // Same selection against defaultProductIds: the first product in
                                // list order whose id is in that set wins.
                                viewModel.productDetailsList?.let { its ->
                                    its.firstOrNull { viewModel.subsInfoProvider.defaultProductIds().contains(it?.productId) }
                                        ?.let {
                                            viewModel.paywallEvent.logEventWithSegment(
                                                paywallOrigin = viewModel.paywallRequestData.paywallOrigin.originId,
                                                paywallID = viewModel.paywallRequestData.paywallID.paywallID,
                                                productID = it.productId,
                                                filterID = viewModel.paywallRequestData.filterID
                                            )
                                            viewModel.logProContinue()
                                            viewModel.purchaseProduct(
                                                requireActivity(), it
                                            )
                                        }
                                }
                            }
                        }
                    }
                    // Runs after every paywall outcome, including the retry path.
                    binding?.titleTwo?.debounceClick(500L)
                }
            }
        }
    }
}
