/*
 * Handles a secondaryStatus ERROR by hiding progress and setting the retry label, then chooses the
 * screen from mainStatus. If mainStatus is also ERROR, the error view replaces the content;
 * otherwise the content comes back only while containerLayout is not displayed.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import app.ids.StringIds
import cosplay.ai.core.base.network.Status
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.hideGroup
import cosplay.ai.uimodule.extensions.isDisplayed
import cosplay.ai.uimodule.extensions.show
import kotlinx.coroutines.flow.collectLatest

/**
 * There is no repeatOnLifecycle here, so collection lasts as long as the caller's coroutine and is
 * not tied to STARTED.
 */
internal suspend fun DefaultPaywallFragment.observeBaseEvents5Flow() {
    viewModel.secondaryStatus.collectLatest { status ->
        when (status) {
            Status.ERROR -> {
                binding?.progressIndicator?.hide()
                binding?.actionTextView?.text = getString(StringIds.retry)
                // Reads mainStatus at the moment of failure: ERROR and ERROR gives the full error
                // screen, while a non-ERROR main status falls to the branch below.
                if (viewModel.mainStatus.value == Status.ERROR) {
                    binding?.errorView?.show()
                    binding?.infoTextView?.hide()
                    binding?.contentGroup?.hideGroup()
                } else {
                    // Only the secondary status failed: bring the content back unless the container is displayed
                    if (binding?.containerLayout?.isDisplayed() == false) {
                        binding?.errorView?.hide()
                        binding?.infoTextView?.show()
                        binding?.contentGroup?.show()
                    }
                }
            }
            else -> {}
        }
    }
}
