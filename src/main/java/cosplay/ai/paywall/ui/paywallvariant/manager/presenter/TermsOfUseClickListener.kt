package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import android.os.Bundle
import android.view.View
import cosplay.ai.core.extensions.addWebViewFragment
import cosplay.ai.core.webview.WebViewFragmentLegacy
import cosplay.ai.uimodule.extensions.preventDoubleClick
import paywall.ConsumablePaywallBinding
import app.ids.ViewIds
import app.resources.StringResources

class TermsOfUseClickListener(
    private val binding: ConsumablePaywallBinding,
    private val fragment: ConsumablePaywallFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Guards the terms button against a repeat tap within 1000 ms so that it does not stack
        // duplicate web views.
        binding.termsOfUse.preventDoubleClick(1000L)
        fragment.viewModel.paywallEvent.logProTerm(
            fragment.viewModel.paywallRequestData.paywallOrigin.originId,
            fragment.viewModel.paywallRequestData.paywallID.paywallID,
            fragment.viewModel.paywallRequestData.filterID
        )

        // The web view is added to the parent's manager in the paywall container and tagged
        // "termofuse".
        val fragmentManager = fragment.parentFragmentManager
        val termsLink = fragment.getString(StringResources.terms_link)
        val titleTermsOfUse = fragment.getString(StringResources.term_of_use)
        val webViewFragment =
            WebViewFragmentLegacy().apply {
                // The argument keys "WEB_VIEW_URL" and "TITLE" must match the keys that
                // WebViewFragmentLegacy reads.
                arguments = Bundle().apply {
                    putString("WEB_VIEW_URL", termsLink)
                    putString("TITLE", titleTermsOfUse)
                }
            }
        fragmentManager.addWebViewFragment(
            webViewFragment,
            ViewIds.paywall_fragment_container,
            "termofuse"
        )
    }
}
