/*
 * Opens the terms page and logs the tap; the event is logged even when there is no context.
 */
package com.elvalia.paywalllib.paywalls.calrator

import android.view.View
import legal.LegalPages

internal class ProTermsClickListener(private val fragment: CalraTorPaywallFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.context?.let {
            LegalPages.openTerms(it)
        }
        fragment.viewModel.logEvent("proTerm")
    }
}
