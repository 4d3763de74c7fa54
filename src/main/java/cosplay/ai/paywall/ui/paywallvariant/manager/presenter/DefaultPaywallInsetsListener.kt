/*
 * Offsets the default paywall's plan container from the bottom inset and its icon from the top
 * inset, then consumes the insets.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import cosplay.ai.uimodule.extensions.dpToPx
import databinding.PaywallBinding

class DefaultPaywallInsetsListener(
    private val binding: PaywallBinding
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val sysInsets = insets.getInsets(WindowInsetsCompat.Type.systemGestures())

        // Update plan container margin
        val layoutParams = binding.planContainer.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            // Adds 12 dp over the bottom inset and zeroes the other sides.
            it.setMargins(0, 0, 0, sysInsets.bottom + 12.dpToPx())
        }
        binding.planContainer.layoutParams = layoutParams

        // Update icon view margin
        val iconLayoutParams = binding.iconView.layoutParams as? ViewGroup.MarginLayoutParams
        iconLayoutParams?.let {
            // The top margin is 4 dp converted to pixels, added to the top inset.
            it.setMargins(0, 4.dpToPx() + sysInsets.top, 0, 0)
        }
        binding.iconView.layoutParams = iconLayoutParams

        // Consumed, so child views get no further insets.
        return WindowInsetsCompat.CONSUMED
    }
}
