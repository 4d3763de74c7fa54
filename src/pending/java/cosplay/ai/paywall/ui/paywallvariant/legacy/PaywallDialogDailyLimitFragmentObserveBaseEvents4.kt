/*
 * While the fragment is at least STARTED, collects the view model's status flow and, on ERROR
 * only, hides the progress indicator and shows the retry text.
 */
package cosplay.ai.paywall.ui.paywallvariant.legacy

import app.ids.StringIds
import cosplay.ai.core.base.network.Status
import cosplay.ai.uimodule.extensions.hide
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

private suspend fun PaywallDialogDailyLimitFragment.observeBaseEvents4() =
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest drops a pending status when a newer one arrives.
        viewModel.statusFlow.collectLatest { status ->
            when (status) {
                Status.ERROR -> {
                    binding?.progressIndicator?.hide()
                    binding?.retryText?.text = this@observeBaseEvents4.getString(StringIds.retry)
                }

                else -> {}
            }
        }
    }
