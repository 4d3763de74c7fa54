/*
 * Sets the video paywall's plan container and icon margins from the bottom and top insets, then
 * consumes the insets.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import cosplay.ai.uimodule.extensions.dpToPx
import paywall.PaywallVideoLayoutBinding

class ConsumableVideoPaywallInsetsListener(
    private val binding: PaywallVideoLayoutBinding
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val sysInsets = insets.getInsets(WindowInsetsCompat.Type.systemGestures())
        val layoutParams = binding.planContainer.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            // The other sides are zeroed, and the 12 is converted from dp like the top offset.
            it.setMargins(0, 0, 0, sysInsets.bottom + 12.dpToPx())
        }
        binding.planContainer.layoutParams = layoutParams

        val iconLayoutParams = binding.iconView.layoutParams as? ViewGroup.MarginLayoutParams
        iconLayoutParams?.let {
            // The top margin is 4 dp in pixels plus the top inset, which keeps the icon clear of
            // it.
            it.setMargins(0, 4.dpToPx() + sysInsets.top, 0, 0)
        }
        binding.iconView.layoutParams = iconLayoutParams

        // Returning CONSUMED stops the insets from reaching child views.
        return WindowInsetsCompat.CONSUMED
    }
}
