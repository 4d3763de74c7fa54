package com.elvalia.paywalllib.paywalls.tricky

import android.view.View
import cosplay.ai.aieffects.edit.feature.edit.EditFeature

internal class TrickyClickListener(
    private val fragment: Any,
    private val clickListenerType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickListenerType) {
            0 -> with(fragment as TrickyPaywallFragment) {
                val viewModel = viewModel
                // Ignores taps while the view model reports loading, so a purchase or restore
                // cannot start twice.
                if (viewModel.isLoading()) return@with
                // The view tag picks the action: "2" starts a purchase, "1" restores, and any
                // other or missing tag does nothing.
                when (v.tag as? String) {
                    "2" -> activity?.let {
                        viewModel.startPurchase(it)
                    }
                    "1" -> {
                        viewModel.restorePurchases()
                    }
                }
            }
            else -> with(fragment as EditFeature.ItemHolder) {
                // Throws if item is null when the holder is clicked.
                callback?.invoke(item!!)
            }
        }
    }
}
