/*
 * Offsets the upgrade paywall's plan container from the bottom and its icon view from the top,
 * using the system gesture insets. It then reports the insets as consumed so that child views do
 * not receive them.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import paywall.UpgradePaywallBinding
import cosplay.ai.uimodule.extensions.dpToPx

class UpgradeInsetsListener(
    private val binding: UpgradePaywallBinding
): OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemGestures())
        // Apply bottom inset
        val layoutParams = binding.planContainer.layoutParams as? ViewGroup.MarginLayoutParams
        // The 12 is converted from dp like the top offset.
        layoutParams?.setMargins(0, 0, 0, systemInsets.bottom + 12.dpToPx())
        binding.planContainer.layoutParams = layoutParams

        // Apply top inset
        val topView = binding.iconView
        val topViewLayoutParams = topView.layoutParams as? ViewGroup.MarginLayoutParams
        // The top margin is the gesture inset plus 4.dpToPx(). The other margins are zeroed, so
        // any margin set in the layout is overwritten.
        topViewLayoutParams?.setMargins(0, systemInsets.top + 4.dpToPx(), 0, 0)
        topView.layoutParams = topViewLayoutParams

        return WindowInsetsCompat.CONSUMED
    }
}
