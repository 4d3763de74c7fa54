/*
 * Handles the continue tap: it logs an onbNext event carrying the view model's dataSource, then
 * asks the parent OnboardingSurveyFragment to advance with true.
 */
package com.elvalia.surveylibnew.newsurvey.onboarding.welcome

import android.view.View
import com.elvalia.surveylibnew.newsurvey.onboarding.OnboardingSurveyFragment
import net.elvalia.analyticslib.eventbox.EventBox

class NextClickListener(
    private val fragment: OnboardingWelcomeFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        EventBox.sendEvent("onbNext", "config" to fragment.viewModel.dataSource)

        (fragment.requireParentFragment() as OnboardingSurveyFragment).moveToNextPage(true)
    }

}
