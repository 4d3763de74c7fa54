/*
 * Consumes the back key's down event: if isPurchaseSuccessful() is false, it sends the close event
 * and sets Closed as the fragment result.
 */
package com.elvalia.paywalllib.paywalls.reminder

import android.view.KeyEvent
import android.view.View

internal class ReminderPaywallKeyListener(
    private val fragment: ReminderPaywallFragment
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        with(fragment) {
            // The event is force-unwrapped only for the back key, so a null event there throws.
            // The back key's up event falls through and returns false.
            if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_DOWN) {
                if (!viewModel.isPurchaseSuccessful()) {
                    viewModel.sendProClosedEvent()
                    setResult(ReminderPaywallResultAction.Closed)
                }
            } else {
                return false
            }
            // The back press is consumed even when isPurchaseSuccessful() is true and nothing else
            // runs.
            return true
        }
    }
}
