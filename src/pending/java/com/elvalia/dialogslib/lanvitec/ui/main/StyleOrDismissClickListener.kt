/*
 * Handles a click either by dismissing the cross-promo dialog or by running the style-selection
 * purchase step, depending on the id given at construction. Id 0 casts the fragment to
 * DialogslibLanviTecDialogFragment, and any other id casts it to SelectStyleFragment, so a
 * mismatched pair throws ClassCastException on click. The purchase step does nothing unless at
 * least one style is selected. It then either reports a failed paywall load and refreshes, or,
 * once products have loaded, picks a product by style count, logs events and starts the purchase.
 */
package com.elvalia.dialogslib.lanvitec.ui.main

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cosplay.ui.binding.ToolbarLoadingBinding
import com.elvalia.payboxlib.client.product.ProductDetailItem
import cosplay.ai.aiavatars.steps.selectstyle.SelectStyleFragment
import cosplay.ai.core.base.network.Status
import cosplay.ai.uimodule.extensions.fadeIn
import cosplay.ai.uimodule.extensions.hideView
import cosplay.ai.uimodule.extensions.showView
import app.resources.StringResources
import app.resources6.ColorIds
import app.resources6.DrawableIds

class StyleOrDismissClickListener(
    private val fragment: Fragment,
    private val id: Int
) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                (fragment as DialogslibLanviTecDialogFragment).dismissAllowingStateLoss()
            }
            else -> {
                selectStyle(fragment)
            }
        }
    }

    private fun selectStyle(fragment: Fragment) = with(fragment as SelectStyleFragment) {
        if (getViewModel().selectedStyles.value.isNotEmpty()) {
            // An ERROR in either the connection or the product load puts the toolbar into a
            // waiting look: blank title, disabled background and text colour, hidden counter frame
            // and separator, a pay-first message and a visible progress indicator.
            if (getPaywallViewModel().connectionStatusFlow.value == Status.ERROR || getPaywallViewModel().productsStatusFlow.value == Status.ERROR) {

                (binding as ToolbarLoadingBinding?)?.titleText?.text = ""
                (binding as ToolbarLoadingBinding?)?.contentLayout?.setBackgroundResource(
                    DrawableIds.bg_blue_disabled_26
                )
                (binding as ToolbarLoadingBinding?)?.titleText?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorIds.colorOnPrimary30
                    )
                )
                (binding as ToolbarLoadingBinding?)?.frameContainer?.hideView()
                (binding as ToolbarLoadingBinding?)?.separatorView?.hideView()
                (binding as ToolbarLoadingBinding?)?.countText?.text =
                    getString(StringResources.start_after_payment)
                (binding as ToolbarLoadingBinding?)?.progressIndicator?.showView()

                val bundle = Bundle()
                bundle.putString(
                    "ref", getPaywallViewModel().paywallData?.ref
                )
                // Logs the retry with the paywall ref, feature name and filter; ref and filter are
                // null when paywallData is null.
                getViewModel().paywallEvent.logProNoSkuRetry(
                    getPaywallViewModel().paywallData?.ref,
                    getPaywallViewModel().featureName,
                    getPaywallViewModel().paywallData?.filter
                )
                // Requests a new paywall load; this listener does not wait for the result, so a
                // later tap is needed to continue.
                getPaywallViewModel().refresh()
            } else if (getPaywallViewModel().productsStatusFlow.value == Status.SUCCESS) {
                // This branch runs only on SUCCESS; any other status skips both branches and only
                // the fade-in below runs.
                hideLoading()
                // The product offered depends on how many styles are selected
                val productDetailItem: ProductDetailItem? =
                    when {
                        // The first() call needs a non-empty list, while the getOrNull calls below
                        // return null when the index is missing; a null list gives null in every
                        // case.
                        getViewModel().selectedStyles.value.size == 1 -> {
                            getPaywallViewModel().productDetailsList?.first()
                        }
                        // Two or three styles map to index 1 and four or more to index 2, so 3
                        // selected styles buy the second product and 5 buy the third.
                        getViewModel().selectedStyles.value.size == 2 || getViewModel().selectedStyles.value.size == 3 -> {
                            getPaywallViewModel().productDetailsList?.getOrNull(1)
                        }
                        getViewModel().selectedStyles.value.size > 3 -> {
                            getPaywallViewModel().productDetailsList?.getOrNull(2)
                        }
                        else -> {
                            getPaywallViewModel().productDetailsList?.getOrNull(2)
                        }
                    }

                // A null product, from a short or null list, skips all logging and the purchase
                // without any message.
                productDetailItem?.let {
                    val paywallViewModel = getPaywallViewModel()
                    val eventParams = paywallViewModel.eventParamsProvider.getParams()
                    paywallViewModel.eventLogger.logEvent("proContinue", eventParams)
                    getViewModel().paywallEvent.logEventWithSegment(
                        getPaywallViewModel().paywallData?.ref,
                        getPaywallViewModel().featureName,
                        it.productId,
                        getPaywallViewModel().paywallData?.filter
                    )

                    val paywallEvent = getViewModel().paywallEvent
                    val ref = getPaywallViewModel().paywallData?.ref
                    val featureName = getPaywallViewModel().featureName
                    val filter = getPaywallViewModel().paywallData?.filter
                    val bundle = Bundle()
                    // Each key is added only when its value is non-null, and ref is stored under
                    // both "ref" and "source".
                    if (ref != null) {
                        bundle.putString("ref", ref)
                    }
                    if (ref != null) {
                        bundle.putString("source", ref)
                    }
                    if (featureName != null) {
                        bundle.putString("pawId", featureName)
                    }
                    if (filter != null) {
                        bundle.putString("filter", filter)
                    }
                    val segment = paywallEvent.segment
                    if (segment != null) {
                        bundle.putString("segment", segment)
                    }
                    paywallEvent.eventSender.send(bundle, "priceButtonClick")

                    // Starts buying the chosen product, passing the host activity to the paywall
                    // view model.
                    getPaywallViewModel().purchase(requireActivity(), it)
                }
            }
            (binding as ToolbarLoadingBinding?)?.contentLayout?.fadeIn(500L)
        }

        // The with block ends in Unit so that selectStyle's expression body returns Unit rather
        // than the value of the last branch.
        Unit

    }
}
