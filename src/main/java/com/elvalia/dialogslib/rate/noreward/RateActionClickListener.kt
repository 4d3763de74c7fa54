/*
 * Handles the submit button. It reads the star index last stored on the binding and logs one event
 * per index. It then calls the host's rate callback or shows a thank-you toast, and always
 * dismisses the dialog.
 */
package com.elvalia.dialogslib.rate.noreward

import android.view.View
import androidx.fragment.app.Fragment
import com.elvalia.dialogslib.rate.RateEventTracker

/**
 * Type 0 submits the rating on a RateDialogFragment.
 */
class RateActionClickListener(private val fragment: Fragment, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val rateFragment = fragment as RateDialogFragment
                // Only the highest rating triggers the rate callback; the others get a thank-you toast
                when (rateFragment.binding.rateItem?.clickIndex ?: -1) {
                    1 -> {
                        // Event names are one above the 0-based index, so index 1 logs star2.
                        RateEventTracker.logEvent("rate_dialog_star2")
                        rateFragment.showThankYouToast()
                    }
                    2 -> {
                        RateEventTracker.logEvent("rate_dialog_star3")
                        rateFragment.showThankYouToast()
                    }
                    3 -> {
                        RateEventTracker.logEvent("rate_dialog_star4")
                        rateFragment.showThankYouToast()
                    }
                    4 -> {
                        RateEventTracker.logEvent("rate_dialog_star5")
                        rateFragment.onRateCallback?.invoke()
                    }
                    else -> {
                        RateEventTracker.logEvent("rate_dialog_star1")
                        rateFragment.showThankYouToast()
                    }
                }
                // Dismissal follows every branch, and the state-loss variant does not throw if the
                // host's state is already saved.
                rateFragment.dismissAllowingStateLoss()
            }
            else -> {}
        }
    }
}
