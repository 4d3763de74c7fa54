package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import android.os.Bundle
import android.view.View
import cosplay.ai.core.extensions.addWebViewFragment
import cosplay.ai.core.webview.WebViewFragmentLegacy
import cosplay.ai.uimodule.extensions.preventDoubleClick
import paywall.ConsumablePaywallBinding
import app.ids.ViewIds
import app.resources.StringResources

class PrivacyPolicyClickListener(
    private val binding: ConsumablePaywallBinding,
    private val fragment: ConsumablePaywallFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Guards the privacy button against a repeat tap within 1000 ms so that it does not open
        // duplicate policy pages.
        binding.privacyPolicy.preventDoubleClick(1000L)
        fragment.viewModel.paywallEvent.logProPrivacy(
            fragment.viewModel.paywallRequestData.paywallOrigin.originId,
            fragment.viewModel.paywallRequestData.paywallID.paywallID,
            fragment.viewModel.paywallRequestData.filterID
        )

        // The page is added to the parent fragment manager in the paywall container under the tag
        // "policy".
        val fragmentManager = fragment.parentFragmentManager
        val privacyPolicyLink = fragment.getString(StringResources.policy_link)
        val titlePrivacyPolicy = fragment.getString(StringResources.privacy_policy)
        val webViewFragment =
            WebViewFragmentLegacy().apply {
                // The argument keys must match the ones WebViewFragmentLegacy reads, the same as
                // in the terms listener.
                arguments = Bundle().apply {
                    putString("WEB_VIEW_URL", privacyPolicyLink)
                    putString("TITLE", titlePrivacyPolicy)
                }
            }
        fragmentManager.addWebViewFragment(
            webViewFragment,
            ViewIds.paywall_fragment_container,
            "policy"
        )
    }
}
