package com.elvalia.paywalllib.paywalls.tricky

import android.view.View

import androidx.fragment.app.Fragment

import cosplay.ai.aieffects.edit.feature.edit.MelriVanEditFragment

import legal.LegalPages

/**
 * Click listener shared by two screens: [ACTION_PRO_SCREEN] opens the privacy policy
 * from the paywall, any other action is handled by the edit screen.
 */
class PrivacyClickListener(
    val fragment: Fragment,
    val action: Int
) : View.OnClickListener {
    /**
     * The fragment must be a TrickyPaywallFragment for ACTION_PRO_SCREEN and an
     * MelriVanEditFragment otherwise, or the cast throws.
     */
    override fun onClick(view: View?) {
        when (action) {
            ACTION_PRO_SCREEN -> (fragment as TrickyPaywallFragment).run {
                // Skips opening the page when the fragment is detached, but the click event below
                // is still sent.
                context?.let {
                    LegalPages.openPrivacy(it)
                }
                viewModel.sendAnalyticsEvent("proPrivacy")
            }

            else -> {
                MelriVanEditFragment.onApplyClicked(fragment as MelriVanEditFragment)
            }
        }
    }

    companion object {
        /**
         * Any nonzero action is treated as the edit-screen action.
         */
        const val ACTION_PRO_SCREEN = 0
    }
}
