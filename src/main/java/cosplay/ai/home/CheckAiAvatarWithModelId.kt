/*
 * Decides from one read of the subscription whether an AI avatar deeplink opens the model screen
 * directly or goes through a paywall. checkAiAvatarWithModelId handles the direct open and passes
 * every other case to checkAiAvatarWithModelIdElse. That helper first stores an OpenModelIdData on
 * the view model's openModelId and then navigates to a paywall. The paywall's id and type depend
 * on UserPreferences.isEnabled(), and its cover image comes from the collection's paywall asset
 * when one is found.
 */
package cosplay.ai.home

import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import cosplay.ai.aiavatars.common.data.model.common.OpenModelIdData
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.common.data.Deeplink
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverImage
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallID
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData
import app.ids.DrawableIds
import kotlinx.coroutines.flow.first
import app.userprefs.UserPreferences

suspend fun checkAiAvatarWithModelId(
    deeplink: Deeplink?,
    fragment: HomeFragment,
    entity: CosplayResultEntity
) {
    // Only the first value of the subscription flow is taken, so the whole decision rests on that
    // one reading and does not react to later changes.
    val subscription = PayBoxInstance.getSubscriptionsFlow().first()
    if (subscription.isValidSubscription()) {
        // A direct open needs a valid subscription plus either usage_state "TRIAL", or "STANDARD"
        // with a Verified subscription whose status type is STANDARD. For example, "STANDARD" with
        // a valid subscription that is not Verified goes to the paywall. A null deeplink never
        // matches, which is why deeplink can be used without null checks below.
        if (deeplink?.usage_state == "TRIAL" ||
            (deeplink?.usage_state == "STANDARD" && subscription is SubscriptionData.Verified && subscription.subStatusType == SubStatusType.STANDARD)
        ) {
            fragment.openModelIdScreen(
                OpenModelIdData(
                    deeplink.path,
                    deeplink.collection,
                    deeplink.usage_state,
                    entity
                )
            )
        } else {
            // The subscription is valid here, so the helper's trial check fails and it always
            // takes its second branch.
            checkAiAvatarWithModelIdElse(deeplink, fragment, entity, subscription)
        }
    } else {
        checkAiAvatarWithModelIdElse(deeplink, fragment, entity, subscription)
    }
}

/**
 * Saves the pending model data and opens either the weekly-trial paywall or the avatar paywall,
 * depending on subscription validity and usage_state.
 */
private fun checkAiAvatarWithModelIdElse(
    deeplink: Deeplink?,
    fragment: HomeFragment,
    entity: CosplayResultEntity,
    subscription: SubscriptionData
) {
    // Only a user without a valid subscription who arrives with "TRIAL" gets the weekly-trial
    // paywall. Every other case, including a null deeplink, falls to the else branch.
    if (!subscription.isValidSubscription() && deeplink?.usage_state == "TRIAL") {
        // The pending model request is kept on the view model before leaving the screen for the
        // paywall.
        fragment.viewModel.openModelId = OpenModelIdData(
            deeplink.path,
            deeplink.collection,
            deeplink.usage_state,
            entity
        )
        val paywallId =
            if (UserPreferences.isEnabled()) {
                PaywallID.REMINDER
            } else {
                PaywallID.WEEKLY_YEARLY_WITH_TOGGLE
            }
        // Both branches build this request with the same request key and origin. They differ only
        // in the non-reviewer paywall id and in isWeeklyTrial, which is true here.
        val request = PaywallManagerFragmentRequest(
            requestKey = "REQUEST_KEY_HOME_PAYWALL_AVATAR",
            paywallID = paywallId,
            paywallOrigin = PaywallOrigin.HOME_AI_AVATAR_PROFILE,
            paywallPathType =
                PaywallPathType.mapFromPath(
                    deeplink.path
                ),
            paywallType = if (UserPreferences.isEnabled()) {
                PaywallType.PAYWALL_REVIEWER
            } else {
                PaywallType.PAYWALL_WEEKLY_YEARLY
            },
            paywallUiData = PaywallUiData.Default(
                paywallCoverImage = fragment.viewModel
                    .loadCollection(
                        fragment.requireContext(),
                        deeplink.path,
                        deeplink.collection
                    )
                    ?.paywall_asset?.let {
                        // Uses the collection's paywall_asset URL with a placeholder drawable.
                        // Falls back to PaywallCoverImage.Default when loadCollection returns null
                        // or the asset is null.
                        PaywallCoverImage.URL(
                            it,
                            DrawableIds.paywall_place_holder
                        )
                    } ?: kotlin.run { PaywallCoverImage.Default },
                isWeeklyTrial = true
            ),
            null,
            null
        )
        val paywallDeeplink =
            HomeFragmentDirections.actionHomeToPaywall(fragmentRequest = request)
        // If navigationListener is null, nothing is shown, but openModelId has already been set.
        fragment.navigationListener?.navigate(paywallDeeplink, null)
    } else {
        // Here deeplink may be null, so path, collection and usage_state may each be null too.
        fragment.viewModel.openModelId = OpenModelIdData(
            deeplink?.path,
            deeplink?.collection,
            deeplink?.usage_state,
            entity
        )
        val paywallId =
            if (UserPreferences.isEnabled()) {
                PaywallID.REMINDER
            } else {
                // Outside reviewer mode this branch uses the avatar paywall rather than the
                // weekly/yearly toggle.
                PaywallID.AI_AVATAR_PAYWALL
            }
        val request = PaywallManagerFragmentRequest(
            requestKey = "REQUEST_KEY_HOME_PAYWALL_AVATAR",
            paywallID = paywallId,
            paywallOrigin = PaywallOrigin.HOME_AI_AVATAR_PROFILE,
            paywallPathType = PaywallPathType.mapFromPath(
                deeplink?.path
            ),
            paywallType = if (UserPreferences.isEnabled()) {
                PaywallType.PAYWALL_REVIEWER
            } else {
                PaywallType.PAYWALL_WEEKLY_YEARLY
            },
            paywallUiData = PaywallUiData.Default(
                paywallCoverImage = fragment.viewModel.loadCollection(
                    fragment.requireContext(),
                    deeplink?.path,
                    deeplink?.collection
                )?.paywall_asset?.let {
                    PaywallCoverImage.URL(
                        it,
                        DrawableIds.paywall_place_holder
                    )
                } ?: kotlin.run { PaywallCoverImage.Default },
                isWeeklyTrial = false
            ),
            null,
            null
        )
        // This local name shadows the deeplink parameter, which is not read again after this
        // point.
        val deeplink =
            HomeFragmentDirections.actionHomeToPaywall(fragmentRequest = request)
        fragment.navigationListener?.navigate(deeplink, null)
    }
}
