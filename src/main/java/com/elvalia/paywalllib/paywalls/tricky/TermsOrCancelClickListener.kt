package com.elvalia.paywalllib.paywalls.tricky

import android.view.View

import androidx.fragment.app.Fragment

import cosplay.ai.aieffects.edit.feature.edit.MelriVanEditEvent
import cosplay.ai.aieffects.edit.feature.edit.MelriVanEditFragment
import cosplay.ai.aieffects.edit.feature.edit.model.MelriVanEditFragmentResult

import net.elvalia.analyticslib.eventbox.EventBox

import legal.LegalPages

/**
 * Click listener shared by two screens: [ACTION_TERMS_OF_USE] opens the terms of use
 * from the paywall, any other action cancels the running effect on the edit screen.
 */
class TermsOrCancelClickListener(
    val fragment: Fragment,
    val action: Int
) : View.OnClickListener {

    /**
     * The fragment type must match the action, as each branch casts it unconditionally.
     */
    override fun onClick(view: View?) {
        when (action) {
            ACTION_TERMS_OF_USE -> (fragment as TrickyPaywallFragment).run {
                // Opening is skipped without a context; the click event is sent regardless.
                context?.let {
                    LegalPages.openTerms(it)
                }
                viewModel.sendAnalyticsEvent("proTerm")
            }

            else -> (fragment as MelriVanEditFragment).run {
                EventBox.track(
                    "ai_effect_progress_cancel"
                )

                // With no effects there is nothing to cancel, so the back callback is disabled
                // first so it does not intercept, then back is reported.
                if (viewModel.isEffectListEmpty()) {
                    backPressedCallback?.isEnabled = false
                    sendResult(MelriVanEditFragmentResult.BackClicked)
                } else {
                    // Stop the running jobs and report the cancellation
                    viewModel.filterJob?.cancel()
                    // Both jobs are cancelled before the event is posted so observers see the
                    // cancellation only after work has stopped.
                    viewModel.editJob?.cancel()
                    viewModel.mutableEvent.value = MelriVanEditEvent.Idle()
                }
            }
        }
    }

    companion object {
        /**
         * Any nonzero action cancels the edit-screen progress.
         */
        const val ACTION_TERMS_OF_USE = 0
    }
}
