/*
 * Handles a 4K save on the result detail screen by reading the subscription state once, then
 * either running check4kAvailable or opening a resubscribe paywall. Valid subscribers get the
 * check, except a verified non-trial subscriber on the view model's first load, who reaches the
 * paywall. userPreferences.isEnabled() picks both the paywall ID and the paywall type.
 */
package cosplay.ai.aiavatars.result.resultdetail

import androidx.lifecycle.lifecycleScope
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverImage
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallID
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData
import app.resources4.DrawableResources
import app.resources4.StringResources
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun ResultDetailFragmentAll.onSave4k(url: String, avatarID: String, avatarIndex: Int) {
    // first() suspends until the subscription flow emits and uses only that value, so later
    // changes are not seen here.
    val data = PayBoxInstance.getSubscriptionsFlow().first()

    if (data.isValidSubscription()) {
        // Example: on first load, a verified TRIAL subscriber makes the inner condition false, so
        // the check runs, while a verified non-trial subscriber makes it true and falls through to
        // the paywall.
        if (!(viewModel.isFirstLoad && data is SubscriptionData.Verified && data.subStatusType != SubStatusType.TRIAL)) {
            // This is launched rather than awaited, so onSave4k returns at once and the check is
            // cancelled along with the fragment's view.
            viewLifecycleOwner.lifecycleScope.launch {
                check4kAvailable(avatarID, url)
            }
            return
        }
    }

    val paywallRequest = PaywallManagerFragmentRequest(
        requestKey = "RESULT_DETAIL_EXPORT_OPEN_PAYWALL_RESUB_YEARLY",
        paywallID = if (userPreferences.isEnabled()) {
            PaywallID.REMINDER
        } else {
            PaywallID.RESUBSCRIBE_PAYWALL
        },
        paywallOrigin = PaywallOrigin.RESUB_EXPORT_4K,
        paywallPathType = PaywallPathType.mapFromPath(viewModel.genderType),
        paywallType = if (userPreferences.isEnabled()) {
            PaywallType.PAYWALL_REVIEWER
        } else {
            PaywallType.PAYWALL_WEEKLY_YEARLY
        },
        paywallUiData = PaywallUiData.Custom(
            headerId = StringResources.subs_expired_avatar,
            subtitleId = StringResources.go_viral_cosplay,
            buttonTextId = StringResources.click_here_to_resubscribe,
            paywallCoverImage = PaywallCoverImage.URL(
                imageURL = viewModel.sessionTag,
                placeholder = DrawableResources.paywall_place_holder
            ),
            isWeeklyTrial = false
        ),
        null,
        null
    )
    // If no navigationListener is set, the request is built but no paywall is shown.
    navigationListener?.navigate(
        ResultDetailFragmentDirections.actionFragmentResultDetailToPaywall(paywallRequest),
        null
    )
}
