/*
 * Handles a tap on the default paywall's privacy policy link in a fixed order. It first calls the
 * double-click guard on the link view. It then logs a privacy event with the origin id, paywall id
 * and filter id from the fragment's view model. Finally it adds a web view fragment that shows the
 * policy page.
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

class DefaultPaywallPrivacyPolicyClickListener(
    private val binding: PaywallBinding,
    private val fragment: DefaultPaywallFragment
): View.OnClickListener {

    override fun onClick(view: View?) {
        binding.privacyPolicy.preventDoubleClick(1_000L)

        fragment.viewModel.paywallEvent.logProPrivacy(
            fragment.viewModel.paywallRequestData.paywallOrigin.originId,
            fragment.viewModel.paywallRequestData.paywallID.paywallID,
            fragment.viewModel.paywallRequestData.filterID)

        fragment.parentFragmentManager.addWebViewFragment(
            WebViewFragmentLegacy().apply {
                arguments = Bundle().apply {
                    // The URL and title both come from string resources and are passed under the
                    // literal keys WEB_VIEW_URL and TITLE. The fragment goes into
                    // paywall_fragment_container with the tag policy.
                    putString("WEB_VIEW_URL", fragment.getString(StringResources.policy_link))
                    putString("TITLE", fragment.getString(StringResources.privacy_policy))
                }
            },
            ViewIds.paywall_fragment_container,
            "policy"
        )
    }
}
