/*
 * On an ERROR status, the progress indicator is replaced by the error view and the button gets a
 * retry label. Other statuses change nothing.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import cosplay.ai.core.base.network.Status
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import app.ids.StringIds
import kotlinx.coroutines.flow.collectLatest

private suspend fun ConsumablePaywallFragment.observeStatusEvents() {
    viewModel.status.collectLatest {
        when (it) {
            Status.ERROR -> {
                // Each view call is skipped while binding is null.
                binding?.progressIndicator?.hide()
                binding?.retryButton?.text = getString(StringIds.retry)
                binding?.errorView?.show()
                binding?.errorText?.hide()
            }
            else -> Unit
        }
    }
}
