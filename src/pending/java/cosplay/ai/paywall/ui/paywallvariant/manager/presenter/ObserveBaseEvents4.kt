/*
 * Shows the retry screen when the main status fails. While the fragment is at least STARTED, it
 * collects viewModel.mainStatus and, on ERROR, hides the progress indicator, info text and content
 * group, shows the error view and labels the action retry.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ids.StringIds
import cosplay.ai.core.base.network.Status
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.hideGroup
import cosplay.ai.uimodule.extensions.show
import kotlinx.coroutines.flow.collectLatest

internal suspend fun DefaultPaywallFragment.observeBaseEvents4() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.mainStatus.collectLatest { status ->
            when (status) {
                // Statuses other than ERROR are ignored, so this collector never takes the error
                // screen away once it is shown.
                Status.ERROR -> {
                    binding?.progressIndicator?.hide()
                    binding?.actionTextView?.text = getString(StringIds.retry)
                    binding?.errorView?.show()
                    binding?.infoTextView?.hide()
                    binding?.contentGroup?.hideGroup()
                }
                else -> {}
            }
        }
    }
}
