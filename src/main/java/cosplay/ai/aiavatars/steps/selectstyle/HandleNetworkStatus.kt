/*
 * Switches the select-style screen into a retry state when the connection status is ERROR. It
 * hides the progress indicator and turns the title into a retry label in button colour. The
 * paywall area and count text are then chosen from the products status at that moment.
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

internal suspend fun SelectStyleFragment.handleNetworkStatus(status: Status) {
    // Statuses other than ERROR change no view here.
    when (status) {
        Status.ERROR -> {
            // Because every binding call is null-safe, this does nothing once the view is gone.
            binding?.progressIndicator?.hide()
            binding?.titleText?.setText(getString(StringIds.retry))
            binding?.separatorView?.show()
            binding?.contentLayout?.setBackgroundResource(DrawableIds.bg_blue_gradient_26_ripple)
            binding?.titleText?.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.textColorButton))
            // The paywall container only stays visible when the paywall itself failed too
            if (paywallViewModel.productsStatusFlow.value == Status.ERROR) {
                binding?.frameContainer?.show()
                binding?.countText?.setText(getString(StringResources.start_after_payment))
            } else {
                binding?.frameContainer?.hide()
                binding?.countText?.setText(getString(StringResources.network_error_paywall))
            }
        }

        else -> {}
    }
}
