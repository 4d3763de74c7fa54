/*
 * Fits the onboarding step to the system gesture area: the view's own padding is cleared, and the
 * bottom gesture inset becomes the container's bottom margin instead.
 */
package cosplay.ai.art.generator.onboarding

import ai.OnboardingStepBinding
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class OnboardingInsetsListener(
    private val binding: OnboardingStepBinding
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemGestures())
        view.setPadding(0, 0, 0, 0)
        val params = binding.container.layoutParams
        // This cast throws unless the container's layout params are ConstraintLayout ones.
        params as ConstraintLayout.LayoutParams
        params.bottomMargin = insets.bottom
        binding.container.layoutParams = params
        // Returning CONSUMED stops these insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED
    }
}
