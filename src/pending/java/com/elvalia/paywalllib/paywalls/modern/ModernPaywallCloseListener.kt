package com.elvalia.paywalllib.paywalls.modern

import android.view.View

internal class ModernPaywallCloseListener(
    private val fragment: ModernPaywallFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        // Once the user is pro, a close tap does nothing: no event and no Closed result.
        if (viewModel.isPro()) {
            return
        }
        viewModel.logEvent("proClose")
        fragment.publishResult(ModernPaywallFragmentResultAction.Closed)
    }
}
