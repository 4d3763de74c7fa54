package com.elvalia.paywalllib.paywalls.tricky

import android.view.View

import androidx.fragment.app.Fragment

import cosplay.ai.aieffects.edit.feature.edit.MelriVanEditFragment
import cosplay.ai.aieffects.edit.feature.edit.model.MelriVanEditFragmentResult

/**
 * Click listener shared by two screens: [ACTION_RESTORE] restores the subscription
 * on the paywall, any other action reports a media replace click on the edit screen.
 */
class RestoreOrReplaceClickListener(
    val fragment: Fragment,
    val action: Int
) : View.OnClickListener {

    /**
     * The cast must match the action; an action of 0 with any fragment other than
     * TrickyPaywallFragment throws ClassCastException.
     */
    override fun onClick(view: View?) {
        when (action) {
            ACTION_RESTORE -> (fragment as TrickyPaywallFragment).run {
                viewModel.restoreSubscription()
            }

            else -> (fragment as MelriVanEditFragment).run {
                sendResult(MelriVanEditFragmentResult.ReplaceMediaClicked)
            }
        }

    }

    companion object {
        /**
         * Every nonzero action takes the edit-screen branch.
         */
        const val ACTION_RESTORE = 0
    }
}
