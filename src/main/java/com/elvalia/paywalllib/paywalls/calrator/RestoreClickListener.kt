/*
 * Passes restore taps straight to the view model, without checking whether a purchase is in
 * progress.
 */
package com.elvalia.paywalllib.paywalls.calrator

import android.view.View

internal class RestoreClickListener(private val fragment: CalraTorPaywallFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.restoreSubscription()
    }
}
