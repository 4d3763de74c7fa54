/*
 * Sends a chosen result entity either straight to upload or to a paywall, based on the current
 * subscription and the usage state. Opening directly needs a valid subscription plus either
 * "TRIAL", or "STANDARD" with a Verified subscription whose status is STANDARD. In both paywall
 * branches the request is first kept in viewModel.openModelId, then navigation goes to the paywall
 * with the request key "RESULT_EXPORT_AI_AVATAR_PROFILE".
 */
package cosplay.ai.aiavatars.result.resultlist

import app.ids.DrawableIds
import app.resources.StringResources
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import cosplay.ai.aiavatars.common.data.model.common.OpenModelIdData
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverImage
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallID
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData
import kotlinx.coroutines.flow.first
import app.userprefs.UserPreferences

suspend fun ResultListFragment.checkAiAvatarWithModelId(
    usageState: String,
    path: String,
    collection: String,
    entity: CosplayResultEntity
) {

    // Takes only the current subscription value, suspending until the flow emits once.
    val subscription = PayBoxInstance.subscriptionsFlow.first()

    // Example: a valid subscription with usageState "STANDARD" that is not Verified gives false
    // and ends in the else branch below. Any usage state other than "TRIAL" or "STANDARD" also
    // gives false.
    val isOpenDirectly = when {

        subscription.isValidSubscription -> {

            when (usageState) {

                "TRIAL" -> true
                "STANDARD" -> {
                    subscription is SubscriptionData.Verified && subscription.subStatusType == SubStatusType.STANDARD
                }

                else -> {
                    false
                }
            }

        }

        else -> {false}
    }

    when {

        isOpenDirectly -> {
            navigateToUpload(OpenModelIdData(path, collection, usageState, entity))
        }

        // Only an invalid subscription with "TRIAL" lands here. This branch uses the default
        // paywall layout with isWeeklyTrial set to true.
        !subscription.isValidSubscription && usageState == "TRIAL" -> {
            viewModel.openModelId = OpenModelIdData(path, collection, usageState, entity)

            // When UserPreferences.isEnabled() returns true, the paywall ID becomes REMINDER and
            // the type becomes the reviewer paywall. The cover image uses the collection's
            // paywall_asset, or viewModel.sessionTag when the collection or its asset is null.
            navigationListener?.navigate(
                ResultListFragmentDirections.actionFragmentResultToPaywall(
                    PaywallManagerFragmentRequest(
                        requestKey = "RESULT_EXPORT_AI_AVATAR_PROFILE",
                        paywallID = if (UserPreferences.isEnabled()) PaywallID.REMINDER else PaywallID.WEEKLY_YEARLY_WITH_TOGGLE,
                        paywallOrigin = PaywallOrigin.RESULT_AI_AVATAR_PROFILE,
                        paywallPathType = PaywallPathType.mapFromPath(path),
                        paywallType = if (UserPreferences.isEnabled()) PaywallType.PAYWALL_REVIEWER else PaywallType.PAYWALL_WEEKLY_YEARLY,
                        paywallUiData = PaywallUiData.Default(
                            paywallCoverImage = PaywallCoverImage.URL(
                                imageURL = viewModel.loadGalbeRioCollection(requireContext(), path, collection)?.paywall_asset
                                    ?: viewModel.sessionTag,
                                placeholder = DrawableIds.paywall_place_holder
                            ),
                            isWeeklyTrial = true
                        ),
                        null,
                        null
                    )
                ),
                null
            )
        }

        else -> {
            // Catches every other non-direct case, such as a valid subscription without a
            // qualifying state, or an invalid one with a non-"TRIAL" state. It shows the AI avatar
            // paywall with a continue button and isWeeklyTrial false, and follows the same
            // REMINDER/reviewer switch and cover fallback as above.
            viewModel.openModelId = OpenModelIdData(path, collection, usageState, entity)
            navigationListener?.navigate(
                ResultListFragmentDirections.actionFragmentResultToPaywall(
                    PaywallManagerFragmentRequest(
                        requestKey = "RESULT_EXPORT_AI_AVATAR_PROFILE",
                        paywallID = if (UserPreferences.isEnabled()) PaywallID.REMINDER else PaywallID.AI_AVATAR_PAYWALL,
                        paywallOrigin = PaywallOrigin.RESULT_AI_AVATAR_PROFILE,
                        paywallPathType = PaywallPathType.mapFromPath(path),
                        paywallType = if (UserPreferences.isEnabled()) PaywallType.PAYWALL_REVIEWER else PaywallType.PAYWALL_WEEKLY_YEARLY,
                        paywallUiData = PaywallUiData.CustomButton(
                            buttonTextId = StringResources.btn_continue,
                            paywallCoverImage = PaywallCoverImage.URL(
                                imageURL = viewModel.loadGalbeRioCollection(requireContext(), path, collection)?.paywall_asset
                                    ?: viewModel.sessionTag,
                                placeholder = DrawableIds.paywall_place_holder
                            ),
                            isWeeklyTrial = false
                        ),
                        null,
                        null
                    )
                ),
                null
            )
        }
    }
}
