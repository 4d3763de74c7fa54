/*
 * Turns the view model's billing states into paywall outcomes while the fragment is at least
 * STARTED. Navigate leads to navigation. A false Other leads to a purchase failure. A true Other
 * counts as Purchased only when the first subscription emitted by PayBoxInstance has a product ID
 * held by the repository.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elvalia.payboxlib.PayBoxInstance
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import paystate.PlayBillingState

private suspend fun ConsumablePaywallFragment.observePurchaseEvents() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels an unfinished check, such as the suspended first() call, when a
        // newer billing state arrives.
        viewModel.billingState.collectLatest { billingState ->
            when (billingState) {
                PlayBillingState.Loaded -> {
                    // Ignore.
                }

                PlayBillingState.Navigate -> {
                    navigate()
                }

                is PlayBillingState.Other -> {
                    if (billingState.value.not()) {
                        showPurchaseFailure()
                    } else {
                        val productIds = viewModel.productRepository.getProductIds()
                        val data = PayBoxInstance.subscriptionsFlow.first()

                        // If the subscription is null, data?.productId is null, and the check
                        // fails unless the ID list itself holds null.
                        if (productIds.contains(data?.productId)) {
                            handleResult(CosplayPaywallResultAction.Purchased)
                        } else {
                            showPurchaseFailure()
                        }
                    }
                }

                else -> {
                    // Ignore.
                }
            }
        }
    }
}
