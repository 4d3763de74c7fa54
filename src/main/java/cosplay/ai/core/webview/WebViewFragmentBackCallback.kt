/*
 * Back press handler for WebViewFragment that consumes presses while the web view has history.
 * Once no history remains, it disables itself and navigates up.
 */
package cosplay.ai.core.webview

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show

class WebViewFragmentBackCallback(private val fragment: WebViewFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        with(fragment.binding ?: return) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                // Disabled so the next back press is not routed here again.
                isEnabled = false
                dummyView.hide()
                webView.show()
                fragment.findNavController().navigateUp()
            }
        }
    }
}
