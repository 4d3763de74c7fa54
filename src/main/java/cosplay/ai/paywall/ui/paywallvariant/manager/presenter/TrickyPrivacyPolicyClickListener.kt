/*
 * Handles a tap on the tricky paywall's privacy policy link. It calls the double-click guard on
 * the link view, then logs a privacy event with the origin id, paywall id and filter id from the
 * fragment's view model. Last, it adds a web view fragment showing the policy page.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import android.os.Bundle
import android.view.View
import bindings.TrickyPaywallBinding
import cosplay.ai.core.extensions.addWebViewFragment
import cosplay.ai.core.webview.WebViewFragmentLegacy
import cosplay.ai.uimodule.extensions.preventDoubleClick
import app.ids.ViewIds
import app.resources.StringResources

class TrickyPrivacyPolicyClickListener(
    private val binding: TrickyPaywallBinding,
    private val fragment: TrickyPaywallFragment
): View.OnClickListener {

    override fun onClick(view: View?) {
        binding.privacyPolicy.preventDoubleClick(1_000L)

        fragment.viewModel.paywallEvent.logProPrivacy(
            fragment.viewModel.paywallRequestData.paywallOrigin.originId,
            fragment.viewModel.paywallRequestData.paywallID.paywallID,
            fragment.viewModel.paywallRequestData.filterID)

        fragment.parentFragmentManager.addWebViewFragment(
            WebViewFragmentLegacy().apply {
                // The policy link and title go in under the literal keys WEB_VIEW_URL and TITLE.
                // The fragment is added to paywall_fragment_container with the tag policy.
                arguments = Bundle().apply {
                    putString("WEB_VIEW_URL", fragment.getString(StringResources.policy_link))
                    putString("TITLE", fragment.getString(StringResources.privacy_policy))
                }
            },
            ViewIds.paywall_fragment_container,
            "policy"
        )
    }
}
