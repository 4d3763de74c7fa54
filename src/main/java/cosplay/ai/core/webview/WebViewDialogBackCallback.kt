/*
 * Routes the system back press for WebViewDialogFragment through its web history and navigates up
 * only once the page cannot go back.
 */
package cosplay.ai.core.webview

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show

class WebViewDialogBackCallback(private val fragment: WebViewDialogFragment) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        with(fragment.binding ?: return) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                // Disabling first means later back presses skip this callback while navigation up
                // proceeds.
                isEnabled = false
                dummyView.hide()
                webView.show()
                fragment.findNavController().navigateUp()
            }
        }
    }
}
