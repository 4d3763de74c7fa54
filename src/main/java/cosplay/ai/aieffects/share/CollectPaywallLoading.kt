/*
 * Reacts to the view model's paywall-loading flag: each true value is cleared, then the paywall
 * opens with the shared file path unless the current subscription state is valid.
 */
package cosplay.ai.aieffects.share

import com.elvalia.payboxlib.PayBoxInstance
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

internal suspend fun MelriVanShareFragmentNew.collectPaywallLoading() {
    viewModel.paywallLoading.collectLatest {
        if (!it) return@collectLatest
        // Resetting first makes each request one-shot, so a stale true is not replayed to a later
        // collector.
        viewModel.paywallLoading.value = false
        // Without subscription data the paywall is not opened
        val isPremiumSubs = PayBoxInstance.subscriptionsFlow.first()?.isValidSubscription() ?: true
        if (isPremiumSubs.not()) {
            openPaywall(
                viewModel.shareData?.path,
                PaywallOrigin.SHARE_FILIGRAM,
                "OPEN_PAYWALL_AI_EFFECT_NO_ACTION",
                false
            )
        }
    }
}
