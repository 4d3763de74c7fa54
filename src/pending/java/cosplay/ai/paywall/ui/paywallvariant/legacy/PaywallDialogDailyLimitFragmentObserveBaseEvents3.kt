/*
 * Collects billing state while the fragment is at least STARTED: Navigate calls navigate(), Loaded
 * does nothing, and Other either shows an error or, when the current subscription matches a
 * paywall product, dismisses the dialog and reports success.
 */
package cosplay.ai.paywall.ui.paywallvariant.legacy

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elvalia.payboxlib.PayBoxInstance
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import paystate.PlayBillingState

private suspend fun PaywallDialogDailyLimitFragment.observeBaseEvents3() =
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A newer state cancels this block, even while it is suspended in first() below.
        viewModel.playBillingState.collectLatest { paystate ->
            when (paystate) {
                PlayBillingState.Loaded -> {
                }

                PlayBillingState.Navigate -> navigate()
                is PlayBillingState.Other -> {
                    if (!paystate.isSubscribed) {
                        showError()
                        return@collectLatest
                    }
                    val productIds = viewModel.productIds.ids()
                    // Reads only the first emitted subscription; a null one gives a null productId
                    // and so shows the error.
                    val subscription = PayBoxInstance.getSubscriptionsFlow().first()

                    // Only a subscription to one of this paywall's products counts as a success
                    if (productIds.contains(subscription?.productId)) {
                        dismissDialog()
                        // Posts true under the same string that serves as the request key.
                        setFragmentResult(
                            "REQUEST_DAILY_LIMIT_RESULT",
                            bundleOf("REQUEST_DAILY_LIMIT_RESULT" to true)
                        )
                    } else {
                        showError()
                    }
                }
            }
        }
    }
