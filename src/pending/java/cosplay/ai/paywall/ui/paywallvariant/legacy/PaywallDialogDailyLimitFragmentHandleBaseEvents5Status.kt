/*
 * Handles only the ERROR status, swapping the progress indicator for retry text.
 */
package cosplay.ai.paywall.ui.paywallvariant.legacy

import app.ids.StringIds
import cosplay.ai.core.base.network.Status
import cosplay.ai.uimodule.extensions.hide

private fun PaywallDialogDailyLimitFragment.handleBaseEvents5Status(status: Status) {
    when (status) {
        Status.ERROR -> {
            // Safe calls make this a no-op while binding is null.
            binding?.progressIndicator?.hide()
            binding?.retryText?.text = this@handleBaseEvents5Status.getString(StringIds.retry)
        }
        else -> {}
    }
}
