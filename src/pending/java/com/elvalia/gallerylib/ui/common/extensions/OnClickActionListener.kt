package com.elvalia.gallerylib.ui.common.extensions

import android.content.Context
import android.os.Bundle
import android.view.View
import app.ids.ViewIds
import app.resources.StringResources
import bindings.TrickyPaywallBinding
import cosplay.ai.core.extensions.addWebViewFragment
import cosplay.ai.core.webview.WebViewFragmentLegacy
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.TrickyPaywallFragment
import cosplay.ai.uimodule.extensions.throttleClick

/**
 * A generic [View.OnClickListener] that can execute two different actions depending on the [kind].
 *
 * - Kind 0 → Runs [secondArg] only if [firstArg] (a nullable [Context]) is not null.
 * - Other kinds → Logs a paywall event and opens the terms of use page
 *   in a [WebViewFragmentLegacy].
 *
 * @property kind Determines which logic should be executed when the view is clicked.
 * @property firstArg First argument used for the event (typed dynamically depending on [kind]).
 * @property secondArg Second argument used for the event (typed dynamically depending on [kind]).
 */
class OnClickActionListener(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?
) : View.OnClickListener {

    /**
     * Handles the view click based on the value of [kind].
     *
     * @param view View that was clicked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        // kind picks the meaning of both arguments, and the casts are unchecked. A wrong pairing
        // of kind and arguments fails with a ClassCastException when the view is clicked, not when
        // the listener is built.
        when (kind) {

            0 -> {
                // If context exists, execute the provided lambda (second argument)
                val context = firstArg as Context?
                val onActionClicked = secondArg as () -> Unit
                // With a null context the lambda is skipped and the click does nothing.
                context?.let { onActionClicked() }
            }

            else -> {
                // Every non-zero kind takes this path and needs a TrickyPaywallBinding and a
                // TrickyPaywallFragment as the arguments.
                val binding = firstArg as TrickyPaywallBinding
                val fragment = secondArg as TrickyPaywallFragment

                // Throttling is applied inside the click handler on the terms-of-use view itself,
                // with a 1000 ms window.
                binding.termsofuse.throttleClick(1000L)
                fragment.viewModel.let {
                    // The event is logged before navigation, so it is recorded even if adding the
                    // fragment fails.
                    it.purchaseEvent.logProTerm(
                        it.logicParams.paywallOrigin.originId,
                        it.logicParams.paywallID.paywallID,
                        it.logicParams.filterID
                    )
                }
                // parentFragmentManager throws if the fragment is not attached, and so does
                // getString on the next two lines.
                val parentFragmentManager = fragment.parentFragmentManager
                val url = fragment.getString(StringResources.terms_link)
                val title = fragment.getString(StringResources.term_of_use)
                val webViewFragment = WebViewFragmentLegacy().apply {
                    arguments = Bundle().apply {
                        // WEB_VIEW_URL and TITLE are the argument keys this code uses for
                        // WebViewFragmentLegacy; renaming them breaks the page it opens.
                        putString("WEB_VIEW_URL", url)
                        putString("TITLE", title)
                    }
                }
                // The page goes into paywall_fragment_container with the tag "termofuse", so
                // repeated clicks can stack extra copies.
                parentFragmentManager.addWebViewFragment(
                    webViewFragment,
                    ViewIds.paywall_fragment_container,
                    "termofuse"
                )
            }
        }
    }
}
