/*
 * Lifts the continue button above the system gesture area and drops the padding on the view it is
 * attached to. The view's padding is reset to zero on each inset pass. The button's bottom margin
 * is set to the bottom gesture inset, and the insets are then consumed.
 */
package cosplay.ai.art.generator.onboarding

import databinding.OnboardingPageBinding
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

class WindowInsetsApplier(
    private val binding: OnboardingPageBinding,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // systemGestures covers the screen edges that system gestures use, for example the gesture
        // bar.
        val systemGestures = windowInsets.getInsets(WindowInsetsCompat.Type.systemGestures())

        view.updatePadding(
            left = 0,
            top = 0,
            right = 0,
            bottom = 0,
        )

        // For example, a bottom gesture inset of 48 px gives the button a 48 px bottom margin. The
        // cast throws unless the button sits in a ConstraintLayout.
        binding.continueBtn.layoutParams = (binding.continueBtn.layoutParams as ConstraintLayout.LayoutParams).apply {
            bottomMargin = systemGestures.bottom
        }

        // Returning CONSUMED stops the insets from reaching child views.
        return WindowInsetsCompat.CONSUMED
    }
}
