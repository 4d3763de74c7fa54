/*
 * Sends a request to open an AI avatar result either straight to upload or to a paywall, based on
 * one subscription value from PayBox and the deeplink's usage_state. Both paywall branches first
 * store the OpenModelIdData on the view model. They then build a PaywallManagerFragmentRequest
 * whose ID, type and cover image depend on userPreferences and the deeplink's collection.
 */
package cosplay.ai.aiavatars.result.resultdetail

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
import kotlinx.coroutines.flow.first
import resources.R

suspend fun ResultDetailFragmentAll.checkAiAvatarWithModelId(deeplink: Deeplink, result: CosplayResultEntity) {
    // first() suspends until the subscription flow emits, then uses only that one value.
    val subscriptions = PayBoxInstance.subscriptionsFlow.first()
    // && binds before ||, so this needs a valid subscription and either TRIAL, or STANDARD with a
    // Verified subscription whose status is STANDARD. Example: a valid subscription with
    // usage_state STANDARD that is Verified but has another status fails here. Because the
    // subscription is valid, it also fails the next branch and ends at the AI avatar paywall.
    if (subscriptions.isValidSubscription() && (deeplink.usage_state == "TRIAL" || deeplink.usage_state == "STANDARD" && subscriptions is SubscriptionData.Verified && subscriptions.subStatusType == SubStatusType.STANDARD)) {
        navigateToUpload(OpenModelIdData(deeplink.path, deeplink.collection, deeplink.usage_state, result))
    } else if (!subscriptions.isValidSubscription() && deeplink.usage_state == "TRIAL") {
        // Stored on the view model before navigating to the paywall.
        viewModel.openModelId = OpenModelIdData(deeplink.path, deeplink.collection, deeplink.usage_state, result)
        // When userPreferences is enabled, the REMINDER ID pairs with the PAYWALL_REVIEWER type,
        // which is chosen by a second isEnabled() call.
        val paywallID = if (userPreferences.isEnabled()) {
            PaywallID.REMINDER
        } else {
            PaywallID.WEEKLY_YEARLY_WITH_TOGGLE
        }
        // The cover is the collection's paywall_asset, falling back to viewModel.sessionTag when
        // the collection lookup or its asset is null.
        val fragmentRequest = PaywallManagerFragmentRequest(
            "RESULT_DETAIL_EXPORT_AI_AVATAR_PROFILE",
            paywallID = paywallID,
            paywallOrigin = PaywallOrigin.EXPORT_AI_AVATAR_PROFILE,
            paywallPathType = PaywallPathType.mapFromPath(
                path = deeplink.path
            ),
            paywallType = if (userPreferences.isEnabled()) {
                PaywallType.PAYWALL_REVIEWER
            } else {
                PaywallType.PAYWALL_WEEKLY_YEARLY
            },
            paywallUiData = PaywallUiData.Default(
                paywallCoverImage = PaywallCoverImage.URL(
                    imageURL = viewModel.loadGalbeRioCollection(
                        context = requireContext(),
                        functionName = deeplink.path,
                        collectionId = deeplink.collection
                    )?.paywall_asset ?: viewModel.sessionTag,
                    placeholder = R.drawable.paywall_place_holder
                ),
                isWeeklyTrial = true
            ),
            null,
            null
        )
        // With a null navigationListener nothing navigates, though openModelId has already been
        // set.
        navigationListener?.navigate(
            ResultDetailFragmentDirections.actionFragmentResultDetailToPaywall(
                fragmentRequest = fragmentRequest
            ),
            null
        )
    } else {
        // Reached in every other case, such as an invalid subscription with a non-TRIAL state, or
        // a valid one whose state is neither TRIAL nor a verified STANDARD.
        viewModel.openModelId = OpenModelIdData(deeplink.path, deeplink.collection, deeplink.usage_state, result)
        val paywallID = if (userPreferences.isEnabled()) {
            PaywallID.REMINDER
        } else {
            PaywallID.AI_AVATAR_PAYWALL
        }
        // Unlike the trial request, this uses a CustomButton with the continue label,
        // isWeeklyTrial false and, outside reviewer mode, AI_AVATAR_PAYWALL.
        val fragmentRequest = PaywallManagerFragmentRequest(
            "RESULT_DETAIL_EXPORT_AI_AVATAR_PROFILE",
            paywallID = paywallID,
            paywallOrigin = PaywallOrigin.EXPORT_AI_AVATAR_PROFILE,
            paywallPathType = PaywallPathType.mapFromPath(
                path = deeplink.path
            ),
            paywallType = if (userPreferences.isEnabled()) {
                PaywallType.PAYWALL_REVIEWER
            } else {
                PaywallType.PAYWALL_WEEKLY_YEARLY
            },
            paywallUiData = PaywallUiData.CustomButton(
                buttonTextId = R.string.btn_continue,
                paywallCoverImage = PaywallCoverImage.URL(
                    imageURL = viewModel.loadGalbeRioCollection(
                        context = requireContext(),
                        functionName = deeplink.path,
                        collectionId = deeplink.collection
                    )?.paywall_asset ?: viewModel.sessionTag,
                    placeholder = R.drawable.paywall_place_holder
                ),
                isWeeklyTrial = false
            ),
            null,
            null
        )
        navigationListener?.navigate(
            ResultDetailFragmentDirections.actionFragmentResultDetailToPaywall(
                fragmentRequest = fragmentRequest
            ),
            null
        )
    }

}
