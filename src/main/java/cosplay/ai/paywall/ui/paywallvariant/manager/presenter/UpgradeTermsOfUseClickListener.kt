/*
 * Opens the terms of use when its view is tapped. It throttles the terms button for 1000 ms and
 * logs the tap with the paywall's origin, id and filter. It then adds a web view fragment showing
 * the terms link into the paywall container through the paywall's parent fragment manager.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import cosplay.ai.core.extensions.addWebViewFragment
import cosplay.ai.core.webview.WebViewFragmentLegacy
import cosplay.ai.uimodule.extensions.preventDoubleClick
import app.ids.ViewIds
import app.resources.StringResources
import paywall.UpgradePaywallBinding

class UpgradeTermsOfUseClickListener(
    val binding: UpgradePaywallBinding,
    val fragment: UpgradePaywallFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.termsofuse.preventDoubleClick(1000L)

        fragment.viewModel.paywallEvent.logProTerm(
            fragment.viewModel.paywallRequestData.paywallOrigin.originId,
            fragment.viewModel.paywallRequestData.paywallID.paywallID,
            fragment.viewModel.paywallRequestData.filterID
        )
        openTermOfUse(fragment.parentFragmentManager)
    }

    private fun openTermOfUse(fragmentManager: FragmentManager) {
        val url = fragment.getString(StringResources.terms_link)
        val title = fragment.getString(StringResources.term_of_use)
        // This local shadows the fragment property, so the two strings above come from the paywall
        // fragment, not from this new web view.
        val fragment = WebViewFragmentLegacy().apply {
            arguments = Bundle().apply {
                putString("WEB_VIEW_URL", url)
                putString("TITLE", title)
            }
        }
        // The tag passed here is termofuse, while the privacy policy listener passes policy.
        fragmentManager.addWebViewFragment(
            fragment,
            ViewIds.paywall_fragment_container,
            "termofuse"
        )
    }
}
