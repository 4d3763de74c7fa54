package cosplay.ai.home

import com.elvalia.payboxlib.api.subs.datasource.local.StatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import cosplay.ai.home.adapter.upgrade.HomeUpgradePaywallData
import app.resources6.DrawableIds
import kotlinx.coroutines.flow.firstOrNull
import app.resources.StringResources

internal suspend fun HomeFragment.handleSubscription(it: SubscriptionData) {
    // Check for failed flux video results
    var hasFailedFluxVideos = false
    // Any failure reading results counts as no failed videos, so the subscription update still
    // proceeds.
    try {
        // Only the first emitted list is read; later emissions are not awaited here.
        val fluxVideoResults = viewModel.repository.observeFluxVideoResults().firstOrNull()
        // A result counts as failed when it has an exception type; a null or empty list gives
        // false.
        hasFailedFluxVideos = fluxVideoResults?.any { result -> result.exceptionType != null } == true
    } catch (e: Exception) {
        // If we can't check flux video results, treat as false but continue
        hasFailedFluxVideos = false
    }
    
    // Let the ViewModel react to the subscription change
    viewModel.handleSubscriptionChange(requireContext(), it.isValidSubscription, hasFailedFluxVideos)
    
    run {
        // Show the paywall message based on the subscription status
        when {
            // The billing issue card is shown only for verified subscriptions in grace or retry
            // whose product is one of the known product ids.
            it is SubscriptionData.Verified &&
                (it.statusType == StatusType.IN_GRACE ||
                 it.statusType == StatusType.EXPIRED_IN_RETRY) &&
                subscriptionInfoListProvider.productIds.contains(it.productId) -> {
                // Show billing issue paywall
                homeAdapter?.updateUpgradePaywall(
                    HomeUpgradePaywallData(
                        getString(StringResources.billing_issue),
                        getString(StringResources.receive_and_enjoy_take),
                        image = DrawableIds.bell
                    )
                )
            }
            // Cancelled or non-renewing verified subscriptions of a known product get the gift
            // card; every other state clears the card.
            it is SubscriptionData.Verified &&
                (it.statusType == StatusType.EXP_VOLUNTARILY || 
                 it.statusType == StatusType.ACTIVE_AUTO_REN_OFF) &&
                subscriptionInfoListProvider.productIds.contains(it.productId) -> {
                // Show premium gift paywall for cancelled subscriptions
                homeAdapter?.updateUpgradePaywall(
                    HomeUpgradePaywallData(
                        getString(StringResources.premium_gift),
                        getString(StringResources.receive_and_enjoy_tap),
                        image = DrawableIds.gift
                    )
                )
            }
            else -> {
                // No paywall message for other subscription states
                homeAdapter?.updateUpgradePaywall(null)
            }
        }
    }
}
