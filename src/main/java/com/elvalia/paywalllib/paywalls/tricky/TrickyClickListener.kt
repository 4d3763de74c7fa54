package com.elvalia.paywalllib.paywalls.tricky

import android.view.View
import cosplay.ai.aieffects.edit.feature.edit.MelriVanItemAdapter

internal class TrickyClickListener(
    private val fragment: Any,
    private val clickListenerType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickListenerType) {
            0 -> with(fragment as TrickyPaywallFragment) {
                val viewModel = viewModel
                // Ignores taps while a purchase is running, so it cannot start twice.
                if (viewModel.isPurchasing) return@with
                // The view tag picks the action: "2" starts a purchase, "1" restores, and any
                // other or missing tag does nothing.
                when (v.tag as? String) {
                    "2" -> activity?.let {
                        viewModel.startPurchase(it)
                    }
                    "1" -> {
                        viewModel.restoreSubscription()
                    }
                }
            }
            else -> with(fragment as MelriVanItemAdapter.ItemViewHolder) {
                // Throws if the holder is clicked before it is bound.
                onClickListener?.invoke(viewState!!)
            }
        }
    }
}
