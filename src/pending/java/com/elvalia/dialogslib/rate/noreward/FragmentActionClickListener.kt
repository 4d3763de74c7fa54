package com.elvalia.dialogslib.rate.noreward

import android.view.View
import androidx.fragment.app.Fragment
import com.elvalia.paywalllib.paywalls.modern.ModernPaywallFragment
import cosplay.ai.sharevideo.bottomsheet.FilterPackDialogFragment
import cosplay.ai.videomaker.gles.shader.filter.pack.PackFilter
import store.AnalyticsTracker

/**
 * Type 0 selects star index 3, type 1 expects a ModernPaywallFragment, and any other type expects
 * a FilterPackDialogFragment.
 */
class FragmentActionClickListener(private val fragment: Fragment, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> (fragment as RateDialogFragment).submitRating(3)
            1 -> {
                val modernFragment = fragment as ModernPaywallFragment
                modernFragment.context?.let { context -> AnalyticsTracker.onPrivacyClicked(context) }
                modernFragment.viewModel.logEvent("proPrivacy")
            }
            else -> {
                val filterPackDialogFragment = fragment as FilterPackDialogFragment
                // currentFilter is set before applyFilter, so the filter being shown and the
                // stored one stay the same.
                val newFilter = PackFilter(0)
                filterPackDialogFragment.currentFilter = newFilter
                filterPackDialogFragment.applyFilter(newFilter)
            }
        }
    }
}
