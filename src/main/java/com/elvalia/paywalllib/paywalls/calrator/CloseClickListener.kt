package com.elvalia.paywalllib.paywalls.calrator

import android.view.View

internal class CloseClickListener(private val fragment: CalraTorPaywallFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ignored while a purchase is in progress: no tracking and no result.
        if (!fragment.viewModel.isPurchaseInProgress) {
            fragment.viewModel.logEvent("proClose")
            fragment.publishResult(CalraTorPaywallFragmentResultAction.Closed)
        }
    }
}
