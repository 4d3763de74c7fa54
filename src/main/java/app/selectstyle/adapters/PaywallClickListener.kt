/*
 * Click listener for a promotion paywall row: it hands its data item to the holder's click
 * callback and does nothing when no callback was given.
 */
package app.selectstyle.adapters

import android.view.View
import cosplay.ai.aiavatars.steps.selectstyle.adapter.SelectStylePromotionPaywallData

class PaywallClickListener constructor(
    private val holder: SelectStylePromotionPaywallDelegate.PaywallViewHolder,
    private val data: SelectStylePromotionPaywallData) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.clickCallback?.invoke(data)
    }
}
