package com.elvalia.paywalllib.paywalls.modern

import android.view.View

internal class ModernPaywallCloseListener(
    private val fragment: ModernPaywallFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        // While a purchase runs, a close tap does nothing: no event and no Closed result.
        if (viewModel.isLoading) {
            return
        }
        viewModel.trackEvent("proClose")
        fragment.publishResult(ModernPaywallFragmentResultAction.Closed)
    }
}
