/*
 * Casts target unchecked at click time, so callers must pair kind 0 with an
 * OnboardingMultiSelectionFragment and any other kind with a PaywallBinding.
 */
package com.elvalia.surveylibnew.newsurvey.onboarding.step

import analytics.OnboardingAnalytics
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import paywall.PaywallBinding

/**
 * Kind 0 skips the multi-selection step of [target]; any other kind unchecks the
 * check box of the paywall binding in [target].
 */
class OnboardingStepClickListener(private val kind: Int, private val target: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> with(target as OnboardingMultiSelectionFragment) {
                val userPropKey = stepData?.userPropKey.orEmpty()
                // The index is reported one-based; with no stepData it is 1 and the key is an
                // empty string.
                val index = (stepData?.index ?: 0) + 1
                OnboardingAnalytics.trackMultiSelectionSkip(
                    null,
                    null,
                    userPropKey,
                    index,
                    "skip"
                )
                // Clearing the stored answers and the adapter selection before continuing leaves
                // no choice recorded for the skipped step.
                viewModel.clearAnswers(userPropKey)
                onboardingSelectionAdapter.clearSelectedSurveyItem()
                // Runs in the view lifecycle scope, so the continuation is cancelled if the
                // fragment's view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch { continueMultiSelectionSkip() }
            }

            else -> with(target as PaywallBinding) { checkBox.isChecked = false }
        }
    }
}
