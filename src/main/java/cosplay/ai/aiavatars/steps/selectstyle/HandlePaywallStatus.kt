/*
 * Puts the select-style screen into a retry state when the products status is ERROR. It shows the
 * paywall container, the separator and the start-after-payment text, matching the network
 * handler's branch for when both statuses failed.
 */
package cosplay.ai.aiavatars.steps.selectstyle

import androidx.core.content.ContextCompat
import cosplay.ai.core.base.network.Status
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import app.ids.StringIds
import app.resources.StringResources
import app.resources6.ColorIds
import app.resources6.DrawableIds

internal suspend fun SelectStyleFragment.handlePaywallStatus(status: Status) {
    // Statuses other than ERROR leave the views as they are.
    when (status) {
        Status.ERROR -> {
            binding?.progressIndicator?.hide()
            binding?.titleText?.setText(getString(StringIds.retry))
            binding?.frameContainer?.show()
            binding?.separatorView?.show()
            binding?.contentLayout?.setBackgroundResource(DrawableIds.bg_blue_gradient_26_ripple)
            binding?.titleText?.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.textColorButton))
            binding?.countText?.setText(getString(StringResources.start_after_payment))
        }

        else -> {}
    }
}
