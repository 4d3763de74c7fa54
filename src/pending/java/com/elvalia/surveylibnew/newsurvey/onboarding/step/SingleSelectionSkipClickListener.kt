/*
 * Handles the skip click on a single-selection step. It logs the skip, then clears the stored
 * answers for the step's user property key and the adapter's selection. Finally it continues the
 * flow in a coroutine bound to the fragment's view lifecycle.
 */
package com.elvalia.surveylibnew.newsurvey.onboarding.step

import analytics.OnboardingAnalytics
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class SingleSelectionSkipClickListener(
    private val fragment: OnboardingSingleSelectionFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val userPropKey = fragment.stepData?.userPropKey.orEmpty()
        // The index is one-based; with no stepData it is 1 and the key is an empty string.
        val index = (fragment.stepData?.index ?: 0) + 1
        OnboardingAnalytics.trackSingleSelectionSkip(
            index,
            null,
            null,
            userPropKey,
            "skip"
        )
        fragment.viewModel.clearAnswers(userPropKey)
        fragment.onboardingSelectionAdapter.clearSelectedSurveyItem()
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.continueSingleSelectionSkip()
        }
    }

}
