/*
 * Handles a click on the back control of WebViewDialogFragment. It steps back in the page history
 * when possible; otherwise it restores dummyView and webView visibility and leaves the dialog
 * through navigation.
 */
package cosplay.ai.core.webview

import android.view.View
import cosplay.ai.uimodule.extensions.debounceClick
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import androidx.navigation.fragment.findNavController

class WebViewDialogClickListener(private val dialog: WebViewDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        v.debounceClick(300L)
        // A null binding means the view is gone, so the click is ignored.
        with(dialog.binding ?: return) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                dummyView.hide()
                webView.show()
                dialog.findNavController().navigateUp()
            }
        }
    }
}
