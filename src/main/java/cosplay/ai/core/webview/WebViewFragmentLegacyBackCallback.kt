/*
 * Back press handler for WebViewFragmentLegacy that goes back in web history while possible. After
 * that, it disables itself and pops the fragment from its parent fragment manager instead of using
 * navigation.
 */
package cosplay.ai.core.webview

import androidx.activity.OnBackPressedCallback
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show

class WebViewFragmentLegacyBackCallback(private val legacyFragment: WebViewFragmentLegacy) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        with(legacyFragment.binding ?: return) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                isEnabled = false
                dummyView.hide()
                webView.show()
                legacyFragment.parentFragmentManager.popBackStack()
            }
        }
    }
}
