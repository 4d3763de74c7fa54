/*
 * Fits a single-selection step layout to window insets. It clears the root view's padding and
 * moves the hint text below the top system-gesture inset plus 9.dpToPx(). It lifts the title text
 * above the bottom inset plus 62.dpToPx(), then returns CONSUMED so the insets are not dispatched
 * on to child views.
 */
package com.elvalia.surveylibnew.newsurvey.onboarding.step

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import survey.ui.binding.RecyclerStepBinding
import com.elvalia.surveylibnew.newsurvey.util.extensions.dpToPx

class SingleSelectionInsetsListener(
    private val binding: RecyclerStepBinding
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemGestures())
        view.setPadding(0, 0, 0, 0)

        (binding.hintText.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.topMargin = insets.top + 9.dpToPx()
            // Reassigning layoutParams requests a new layout pass; a view whose params are not
            // MarginLayoutParams is skipped.
            binding.hintText.layoutParams = params
        }

        val titleText = binding.titleText
        (titleText.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.bottomMargin = insets.bottom + 62.dpToPx()
            titleText.layoutParams = params
        }

        return WindowInsetsCompat.CONSUMED
    }
}
