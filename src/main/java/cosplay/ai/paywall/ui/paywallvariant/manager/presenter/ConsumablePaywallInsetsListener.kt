/*
 * Adjusts paywall margins when window insets arrive. The plan container is lifted above the bottom
 * inset and the icon is moved below the top inset, and then the insets are kept from reaching
 * child views.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import cosplay.ai.uimodule.extensions.dpToPx
import paywall.ConsumablePaywallBinding

class ConsumablePaywallInsetsListener(
    private val binding: ConsumablePaywallBinding
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Reads the insets for type mask 16; only their top and bottom are used.
        val sysInsets = insets.getInsets(WindowInsetsCompat.Type.systemGestures())

        // Update plan container margin
        val layoutParams = binding.bottomText.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            // The 12 is in dp, so a 48 px bottom inset at density 2 gives a 72 px margin.
            it.setMargins(0, 0, 0, sysInsets.bottom + 12.dpToPx())
        }
        binding.bottomText.layoutParams = layoutParams

        // Update icon view margin
        val iconLayoutParams = binding.cancelImage.layoutParams as? ViewGroup.MarginLayoutParams
        iconLayoutParams?.let {
            // The top margin is 4 dp converted to pixels, plus the top inset.
            it.setMargins(0, 4.dpToPx() + sysInsets.top, 0, 0)
        }
        binding.cancelImage.layoutParams = iconLayoutParams

        // Consumed, so descendant views receive no insets.
        return WindowInsetsCompat.CONSUMED
    }
}
