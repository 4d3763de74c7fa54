/*
 * Handles taps on the video paywall's terms-of-use link. It logs the tap with the view model's
 * origin, paywall and filter ids, then adds a web view fragment that shows the terms page inside
 * the paywall container.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import android.os.Bundle
import cosplay.ai.core.extensions.addWebViewFragment
import cosplay.ai.core.webview.WebViewFragmentLegacy
import cosplay.ai.uimodule.extensions.preventDoubleClick
import paywall.PaywallVideoLayoutBinding
import app.ids.ViewIds
import app.resources.StringResources

class ConsumableVideoTermsClickListener(
    private val binding: PaywallVideoLayoutBinding,
    private val fragment: ConsumableVideoPaywallFragment
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View?) {
        // Blocks further clicks on the terms link for 1000 ms.
        binding.termsofuse.preventDoubleClick(1000L)
        val viewModel = fragment.viewModel
        viewModel.paywallEvent.logProTerm(viewModel.paywallRequestData.paywallOrigin.originId, viewModel.paywallRequestData.paywallID.paywallID, viewModel.paywallRequestData.filterID)
        val manager = fragment.parentFragmentManager
        val url = fragment.getString(StringResources.terms_link)
        val title = fragment.getString(StringResources.term_of_use)
        val webViewFragment = WebViewFragmentLegacy()
        val bundle = Bundle()
        // The web view fragment reads its page URL and toolbar title from these argument keys.
        bundle.putString("WEB_VIEW_URL", url)
        bundle.putString("TITLE", title)
        webViewFragment.arguments = bundle
        // Added through the parent fragment manager with the tag termofuse.
        manager.addWebViewFragment(
            webViewFragment,
            ViewIds.paywall_fragment_container,
            "termofuse"
        )
    }
}
