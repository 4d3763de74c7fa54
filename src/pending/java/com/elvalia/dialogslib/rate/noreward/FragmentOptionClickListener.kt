package com.elvalia.dialogslib.rate.noreward

import android.view.View
import androidx.fragment.app.Fragment
import com.elvalia.paywalllib.paywalls.modern.ModernPaywallFragment
import cosplay.ai.sharevideo.bottomsheet.FilterPackDialogFragment
import cosplay.ai.videomaker.gles.shader.filter.pack.PackFilter
import store.AnalyticsTracker

/**
 * Type 0 selects star index 4, the top rating, which is the only one that invokes onRateCallback
 * on submit.
 */
class FragmentOptionClickListener(private val fragment: Fragment, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> (fragment as RateDialogFragment).submitRating(4)
            1 -> {
                val modernFragment = fragment as ModernPaywallFragment
                modernFragment.context?.let { context -> AnalyticsTracker.onTermsClicked(context) }
                modernFragment.viewModel.logEvent("proTerm")
            }
            else -> {
                val filterPackDialogFragment = fragment as FilterPackDialogFragment
                // With no listener set, nothing is reported, but the dialog is still dismissed.
                filterPackDialogFragment.filterListener?.let { packFilterSelectedCallback ->
                    val source = filterPackDialogFragment.currentFilter!!
                    // A new PackFilter is built from the current values so the listener receives
                    // its own object, not the dialog's currentFilter.
                    val filter = PackFilter(
                        source.brightness,
                        source.contrast,
                        source.saturation,
                        source.exposure,
                        source.highlights,
                        source.shadows,
                        source.warmth,
                        source.tint,
                        source.vignette,
                        source.toneCurve
                    )
                    packFilterSelectedCallback.onFilterSelected(filter)
                }
                filterPackDialogFragment.dismiss()
            }
        }
    }
}
