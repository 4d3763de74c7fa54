/*
 * Lifts the title clear of the system gesture area. On each inset pass it clears the view's
 * padding and sets the title's bottom margin to 62.dpToPx() plus the bottom gesture inset: if
 * dpToPx gives 124 and the inset is 48, the margin is 172.
 */
package com.elvalia.surveylibnew.newsurvey.onboarding.welcome

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.elvalia.surveylibnew.newsurvey.util.extensions.dpToPx
import survey.ui.binding.ImageTextStepBinding

class BottomInsetsListener(
    private val binding: ImageTextStepBinding
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        binding.apply {
            val systemGestures = windowInsets.getInsets(WindowInsetsCompat.Type.systemGestures())

            view.updatePadding(
                left = 0,
                top = 0,
                right = 0,
                bottom = 0
            )

            (titleText.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.bottomMargin = 62.dpToPx() + systemGestures.bottom
                // Reassigning the params is what requests a new layout with the changed margin.
                titleText.layoutParams = it
            }

        }

        // Returning CONSUMED stops these insets from reaching child views, so only this margin
        // reacts to them.
        return WindowInsetsCompat.CONSUMED
    }
}
