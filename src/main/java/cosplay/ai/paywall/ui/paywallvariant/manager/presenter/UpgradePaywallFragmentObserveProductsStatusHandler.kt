/*
 * Switches the paywall to its error look when the products status is ERROR; any other status
 * leaves the screen unchanged.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import cosplay.ai.core.base.network.Status
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import app.ids.StringIds

internal class UpgradePaywallFragmentObserveProductsStatusHandler(
    private val fragment: UpgradePaywallFragment,
) {
    fun handle(status: Status) {
        when (status) {
            // A null binding skips the whole update, and each view is null-checked on its own.
            Status.ERROR -> fragment.binding?.apply {
                progressIndicator?.hide()
                titleText?.text = fragment.getString(StringIds.retry)
                errorView?.show()
                trialText?.hide()
            }

            else -> Unit
        }
    }
}
