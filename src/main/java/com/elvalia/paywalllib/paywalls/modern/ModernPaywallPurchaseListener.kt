/*
 * Routes a paywall button click to the view model, ignoring taps while a purchase is loading and
 * choosing the action from the view's tag.
 */
package com.elvalia.paywalllib.paywalls.modern

import android.view.View

internal class ModernPaywallPurchaseListener(
    private val fragment: ModernPaywallFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = fragment.viewModel
        if (viewModel.isLoading) {
            return
        }
        // The clicked view's tag selects the action: "2" purchases, "1" restores
        val type = v.tag as? String
        when (type) {
            "2" -> {
                // A purchase needs the hosting activity; when the fragment has none, the click is
                // dropped.
                val activity = fragment.activity ?: return
                viewModel.startPurchase(activity)
            }
            "1" -> viewModel.restoreSubscription()
        }
    }
}
