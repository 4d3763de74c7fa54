/*
 * Keeps the web view and top bar clear of system gesture areas by turning the gesture insets into
 * margins, then consumes the insets.
 */
package cosplay.ai.core.webview

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import databinding.WebViewBinding

class WebViewInsetsListener(
    private val binding: WebViewBinding,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Bottom gesture inset goes below the web view, top inset above the top bar
        val inset = insets.getInsets(WindowInsetsCompat.Type.systemGestures())
        (binding.webView.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, inset.bottom)
        // Reassigning layoutParams requests a new layout, so the changed margin takes effect.
        binding.webView.layoutParams = (binding.webView.layoutParams as? ViewGroup.MarginLayoutParams)
        (binding.topBar.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, inset.top, 0, 0)
        binding.topBar.layoutParams = (binding.topBar.layoutParams as? ViewGroup.MarginLayoutParams)
        // CONSUMED stops the insets from being dispatched further to child views.
        return WindowInsetsCompat.CONSUMED
    }
}
