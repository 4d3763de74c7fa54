/*
 * Forwards a click on a paywall row to its holder's onItemClick callback with that row's data,
 * doing nothing when the callback is null.
 */
package app.home.paywall

import android.view.View
import app.home.paywall.PaywallAdapterDelegate.PaywallViewHolder
import cosplay.ai.home.adapter.upgrade.HomeUpgradePaywallData

class PaywallClickListener(
    private val holder: PaywallViewHolder,
    private val data: HomeUpgradePaywallData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.onItemClick?.invoke(data)
    }
}
