/*
 * Routes a click by the type flag. Type 0 treats the binding and fragment as the video paywall,
 * logs the privacy tap and opens the policy page in a web view. Any other type treats them as an
 * action row and forwards the click to a toolbar listener. The casts rely on callers pairing the
 * type with matching objects, and a mismatch throws ClassCastException.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import cosplay.ai.core.extensions.addWebViewFragment
import cosplay.ai.core.webview.WebViewFragmentLegacy
import cosplay.ai.uimodule.extensions.debounceClick
import cosplay.ai.uimodule.extensions.preventDoubleClick
import cosplay.ai.uimodule.toolbar.StandardCustomToolbar
import paywall.PaywallVideoLayoutBinding
import app.ids.ViewIds
import app.resources.StringResources
import app.ui.panel.ActionRowBinding

class SettingsIconClickListener(
    private val binding: ViewBinding,
    private val fragment: Any?,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val target = binding as PaywallVideoLayoutBinding
                (fragment as ConsumableVideoPaywallFragment).apply {
                    // Throttles the policy link for 1000 ms before logging the tap with the
                    // origin, paywall and filter ids.
                    target.privacyPolicy.preventDoubleClick(1000L)
                    viewModel.paywallEvent.logProPrivacy(
                        viewModel.paywallRequestData.paywallOrigin.originId,
                        viewModel.paywallRequestData.paywallID.paywallID,
                        viewModel.paywallRequestData.filterID
                    )
                    val manager = parentFragmentManager
                    val url = getString(StringResources.policy_link)
                    val title = getString(StringResources.privacy_policy)
                    val webViewFragment = WebViewFragmentLegacy()
                    val bundle = Bundle()
                    bundle.putString("WEB_VIEW_URL", url)
                    bundle.putString("TITLE", title)
                    webViewFragment.arguments = bundle
                    // Added into the paywall container with the tag policy.
                    manager.addWebViewFragment(
                        webViewFragment,
                        ViewIds.paywall_fragment_container,
                        "policy"
                    )
                }
            }
            else -> {
                val target = binding as ActionRowBinding
                // A nullable cast, so a null fragment leaves only the debounce and forwards
                // nothing.
                val listener = fragment as StandardCustomToolbar.ToolbarClickListener?
                target.toolbarRightIconIV.debounceClick()
                listener?.onClick()
            }
        }
    }

}
