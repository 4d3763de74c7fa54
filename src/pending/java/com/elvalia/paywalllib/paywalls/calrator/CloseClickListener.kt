package com.elvalia.paywalllib.paywalls.calrator

import android.view.View

internal class CloseClickListener(private val fragment: CalraTorPaywallFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Pro users cannot close through this button: no tracking and no result.
        if (!fragment.viewModel.isProUser()) {
            fragment.viewModel.trackClick("proClose")
            fragment.publishResult(CalraTorPaywallFragmentResultAction.Closed)
        }
    }
}
