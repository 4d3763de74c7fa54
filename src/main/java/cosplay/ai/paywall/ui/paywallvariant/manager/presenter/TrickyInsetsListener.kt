/*
 * Offsets the tricky paywall's bottom and top views from the screen edges whenever window insets
 * are applied. It uses the system gesture insets, not the system bar insets, then reports the
 * insets as consumed.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import bindings.TrickyPaywallBinding
import cosplay.ai.uimodule.extensions.dpToPx

class TrickyInsetsListener(
    private val binding: TrickyPaywallBinding
): OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemGestures())

        // Apply bottom inset
        val layoutParams = binding.bottomView.layoutParams as? ViewGroup.MarginLayoutParams
        // The bottom margin is the gesture inset plus 62.dpToPx(), so a 48 px inset with 124 px
        // from dpToPx gives 172 px. The other three margins are reset to zero.
        layoutParams?.setMargins(0, 0, 0, systemInsets.bottom + 62.dpToPx())
        binding.bottomView.layoutParams = layoutParams

        // Apply top inset
        val topView = binding.topView
        val topViewLayoutParams = topView.layoutParams as? ViewGroup.MarginLayoutParams
        topViewLayoutParams?.setMargins(0, systemInsets.top + 4.dpToPx(), 0, 0)
        topView.layoutParams = topViewLayoutParams

        // Returning CONSUMED stops these insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED
    }
}
