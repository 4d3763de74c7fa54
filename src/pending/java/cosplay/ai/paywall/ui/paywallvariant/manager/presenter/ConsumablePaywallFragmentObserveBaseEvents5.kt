/*
 * Reacts to ERROR values from the view model's status flow while the fragment is STARTED: it hides
 * the progress indicator, sets the retry label, and then shows either the full error view or only
 * the error text; other statuses are ignored.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cosplay.ai.core.base.network.Status
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.isVisible
import cosplay.ai.uimodule.extensions.show
import kotlinx.coroutines.flow.collectLatest
import app.ids.StringIds

internal suspend fun ConsumablePaywallFragment.observeBaseEvents5() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest drops the handling of an older status once a newer one is emitted.
        viewModel.statusFlow.collectLatest { status ->
            when (status) {
                Status.ERROR -> {
                    binding?.progressIndicator?.hide()
                    binding?.retryText?.text = getString(StringIds.retry)

                    // The full error view needs currentStatus to be ERROR as well. Otherwise the
                    // error text is shown only when contentLayout is hidden, because a null
                    // binding yields null, which does not equal false.
                    if (viewModel.currentStatus.value == Status.ERROR) {
                        binding?.errorView?.show()
                        binding?.errorText?.hide()
                    } else {
                        // Only the error text is shown while the content is hidden
                        if (binding?.contentLayout?.isVisible == false) {
                            binding?.errorView?.hide()
                            binding?.errorText?.show()
                        }
                    }
                }

                else -> Unit
            }
        }
    }
}
