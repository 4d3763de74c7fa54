/*
 * Dispatches a click by type. A type of 0 treats the fragment as a WebViewFragment and steps back
 * through its web history or navigates up; any other value treats it as a TrickyPaywallFragment
 * and drives its continue action (a retry on a connection or product error, else a purchase of
 * the selected product). The casts are unchecked, so the type must match the fragment passed in.
 */
package cosplay.ai.core.webview

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.TrickyPaywallFragment
import cosplay.ai.uimodule.extensions.debounceClick
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show

class FragmentClickListener(
    private val fragment: Fragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (fragment as WebViewFragment).apply {
                    v.debounceClick(300L)
                    // The return here leaves onClick entirely when the binding is null.
                    with(binding ?: return) {
                        if (webView.canGoBack()) {
                            webView.goBack()
                        } else {
                            dummyView.hide()
                            webView.show()
                            findNavController().navigateUp()
                        }
                    }
                }
            }

            else -> {
                // The paywall's continue: TrickyPaywallFragment.onContinue holds this branch's
                // retry-or-purchase logic for the paywall layout in the build.
                (fragment as TrickyPaywallFragment).onContinue()
            }
        }
    }
}
