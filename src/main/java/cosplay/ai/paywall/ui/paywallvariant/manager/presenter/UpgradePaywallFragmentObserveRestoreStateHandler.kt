package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import com.elvalia.payboxlib.PayBoxInstance
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import kotlinx.coroutines.flow.first
import paystate.PlayBillingState

internal class UpgradePaywallFragmentObserveRestoreStateHandler(
    private val fragment: UpgradePaywallFragment,
) {
    suspend fun handle(state: PlayBillingState) {
        when (state) {
            PlayBillingState.Navigate ->
                fragment.disableControls()

            // Loaded needs no UI change here.
            PlayBillingState.Loaded -> Unit

            is PlayBillingState.Other -> {
                // A success flag that is false goes to the same failure path as an unknown
                // product.
                when (state.isProPremium) {
                    true -> {
                        val ids = fragment.viewModel.subsInfoListProvider.getProductIds()
                        // Takes the first value emitted by PayBoxInstance.subscriptionsFlow; a null element or
                        // null b() gives a null id, which fails the membership check.
                        val productId = PayBoxInstance.subscriptionsFlow.first()?.productId
                        // The purchase counts only if the current subscription is one of the repository's products.
                        if (productId in ids) {
                            fragment.sendResult(CosplayPaywallResultAction.Purchased)
                        } else {
                            fragment.enableControls()
                        }
                    }

                    else ->
                        fragment.enableControls()
                }
            }
        }
    }
}
