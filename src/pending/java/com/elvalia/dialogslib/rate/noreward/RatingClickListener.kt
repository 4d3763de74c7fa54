package com.elvalia.dialogslib.rate.noreward

import android.view.View
import androidx.fragment.app.Fragment
import com.elvalia.paywalllib.paywalls.modern.ModernPaywallFragment

/**
 * Type 0 selects the first star; any other type expects a ModernPaywallFragment.
 */
class RatingClickListener(private val fragment: Fragment, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> (fragment as RateDialogFragment).submitRating(0)
            else -> {
                ModernPaywallFragment.selectNonTrialProduct(fragment as ModernPaywallFragment)
            }
        }
    }
}
