/*
 * Handles a tap on the default paywall's terms of use link, in the same order as the privacy
 * listener. It calls the double-click guard on the termsofuse view, logs a terms event with origin
 * id, paywall id and filter id, then opens a web view fragment.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import android.os.Bundle
import android.view.View
import databinding.PaywallBinding
import cosplay.ai.core.extensions.addWebViewFragment
import cosplay.ai.core.webview.WebViewFragmentLegacy
import cosplay.ai.uimodule.extensions.preventDoubleClick
import app.ids.ViewIds
import app.resources.StringResources

class TermsClickListener(
    private val binding: PaywallBinding,
    private val fragment: DefaultPaywallFragment
): View.OnClickListener {

    override fun onClick(view: View?) {
        binding.termsofuse.preventDoubleClick(1_000L)
        fragment.viewModel.paywallEvent.logProTerm(
            fragment.viewModel.paywallRequestData.paywallOrigin.originId,
            fragment.viewModel.paywallRequestData.paywallID.paywallID,
            fragment.viewModel.paywallRequestData.filterID)
        // The web view fragment gets the terms link and title under WEB_VIEW_URL and TITLE. It is
        // added to paywall_fragment_container with the tag termofuse.
        fragment.parentFragmentManager.addWebViewFragment(
            WebViewFragmentLegacy().apply {
                arguments = Bundle().apply {
                    putString("WEB_VIEW_URL", fragment.getString(StringResources.terms_link))
                    putString("TITLE", fragment.getString(StringResources.term_of_use))
                }
            },
            ViewIds.paywall_fragment_container,
            "termofuse"
        )
    }
}
