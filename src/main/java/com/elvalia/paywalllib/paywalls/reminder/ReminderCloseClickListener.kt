/*
 * Handles the close button on the reminder paywall by sending a closed event and setting a Closed
 * result.
 */
package com.elvalia.paywalllib.paywalls.reminder

import android.view.View

internal class ReminderCloseClickListener(
    private val fragment: ReminderPaywallFragment,
) : View.OnClickListener {
    override fun onClick(view: View) = fragment.viewModel.run {
        // Ignored after a successful purchase.
        if (isPurchaseSuccessful()) return@run
        sendProClosedEvent()
        fragment.setResult(ReminderPaywallResultAction.Closed)
    }
}
