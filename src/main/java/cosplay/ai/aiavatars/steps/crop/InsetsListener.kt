/*
 * Moves the crop screen's bottom button bar and top icon clear of the system gesture areas
 * whenever window insets are applied. It reads the system gesture insets, adds fixed dp spacing to
 * them and then consumes them.
 */
package cosplay.ai.aiavatars.steps.crop

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import cosplay.ai.uimodule.extensions.dpToPx
import cosplay.ui.binding.FaceCropBinding

class InsetsListener(
    private val binding: FaceCropBinding,
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemGestures()
        )
        binding.apply {
            // Button Bar Margin Bottom
            (buttonBar.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // The bottom margin grows with the gesture inset. For a 48 px inset it becomes 48
                // px plus 20 dp in pixels, while the side margins stay at a fixed 12 dp.
                setMargins(12.dpToPx(), 0, 12.dpToPx(), insets.bottom + 20.dpToPx())
            }.let { buttonBar.layoutParams = it }

            // Icon Margin Top
            (iconImage.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                setMargins(24.dpToPx(), insets.top + 10.dpToPx(), 24.dpToPx(), 0)
            }.let { iconImage.layoutParams = it }
        }
        // Returning CONSUMED stops these insets from being dispatched to child views, so they are
        // not applied a second time.
        return WindowInsetsCompat.CONSUMED
    }
}
