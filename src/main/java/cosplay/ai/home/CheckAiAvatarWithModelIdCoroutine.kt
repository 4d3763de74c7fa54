/*
 * Decides, from the first subscription state PayBoxInstance emits and the deeplink's usage_state,
 * whether the feature detail screen goes straight to upload or to a paywall. The run method reads
 * the subscription once, works out whether a STANDARD link matches, and then picks one of three
 * branches. Both paywall branches first store an OpenModelIdData on the fragment's view model.
 * They then build a paywall request whose ID, type and cover image depend on UserPreferences and
 * on the collection loaded for the deeplink.
 */
package cosplay.ai.home

import app.ids.DrawableIds
import app.userprefs.UserPreferences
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

class CheckAiAvatarWithModelIdCoroutine(
    private val deeplink: Deeplink?,
    private val fragment: FeatureDetailFragment,
    private val entity: CosplayResultEntity
) {
    /**
     * Handles the logic for deep link handling, paywall checks, and navigation.
     */
    suspend fun run() {
        // first() suspends until the flow emits once and takes only that value, so later
        // subscription changes do not affect this run.
        val loggedSubState =
            PayBoxInstance.subscriptionsFlow.first()
        val isValidSubscription = loggedSubState.isValidSubscription
        val linkUsageState = deeplink?.usage_state
        // A STANDARD link counts only when the subscription is Verified and its status type is
        // STANDARD; the is check also smart-casts loggedSubState so subStatusType can be read. For
        // example, a Verified subscription with a STANDARD link but a different status type gives
        // false.
        val isStandard =
            linkUsageState == "STANDARD" && (loggedSubState is SubscriptionData.Verified) && (loggedSubState.subStatusType == SubStatusType.STANDARD)

        when {
            // With a valid subscription, a TRIAL link opens upload whatever the status type, while
            // a STANDARD link also needs isStandard; the entity travels with the link's path and
            // collection.
            isValidSubscription && (linkUsageState == "TRIAL" || isStandard) -> {
                // A matching usage state means the deeplink is present here
                val data = OpenModelIdData(
                    path = deeplink!!.path, collection = deeplink.collection, usage_state = deeplink.usage_state, entity
                )
                fragment.navigateToUpload(data)
            }

            // A TRIAL usage state can only come from a non-null deeplink, so the !! calls in this
            // branch hold. The model data is saved on the view model before the paywall opens, and
            // the paywall is marked as a weekly trial.
            !isValidSubscription && linkUsageState == "TRIAL" -> {
                fragment.viewModel.openModelId = OpenModelIdData(
                    path = deeplink!!.path, collection = deeplink.collection, usage_state = deeplink.usage_state, entity
                )
                val paywallRequest = PaywallManagerFragmentRequest(
                    requestKey = "REQUEST_KEY_HOME_FEATURE_DETAIL_PAYWALL_AVATAR",
                    paywallID = if (UserPreferences.isEnabled()) PaywallID.REMINDER else PaywallID.WEEKLY_YEARLY_WITH_TOGGLE,
                    paywallOrigin = PaywallOrigin.DETAIL_AI_AVATAR_PROFILE,
                    paywallPathType = PaywallPathType.mapFromPath(deeplink.path),
                    paywallType = if (UserPreferences.isEnabled()) PaywallType.PAYWALL_REVIEWER else PaywallType.PAYWALL_WEEKLY_YEARLY,
                    paywallUiData = PaywallUiData.Default(
                        paywallCoverImage = fragment.viewModel.loadCollection(fragment.requireContext(), deeplink.path, deeplink.collection)?.paywall_asset?.let {
                                // A collection with a paywall_asset gives a URL cover with a
                                // placeholder; a missing collection or asset falls back to the
                                // default cover.
                                PaywallCoverImage.URL(imageURL = it, placeholder = DrawableIds.paywall_place_holder)
                            } ?: PaywallCoverImage.Default,
                        isWeeklyTrial = true
                    ),
                    null,
                    null
                )

                UploadEvents.ActionFeatureDetailToPaywall(paywallRequest)
                    .let { fragment.navigationListener?.navigate(it, null) }
            }

            else -> {
                // Covers every other case: no deeplink, an unknown usage state, a STANDARD link
                // without a matching subscription, or a valid subscription that fails the STANDARD
                // check. Fields are read with ?. because the deeplink may be null here, so the
                // saved data and the path type may carry nulls.
                fragment.viewModel.openModelId = OpenModelIdData(
                    path = deeplink?.path,
                    collection = deeplink?.collection,
                    usage_state = deeplink?.usage_state,
                    entity
                )

                // Unlike the TRIAL branch, this uses AI_AVATAR_PAYWALL when the preference is off
                // and sets isWeeklyTrial to false.
                val paywallRequest = PaywallManagerFragmentRequest(
                    requestKey = "REQUEST_KEY_HOME_FEATURE_DETAIL_PAYWALL_AVATAR",
                    paywallID = if (UserPreferences.isEnabled()) PaywallID.REMINDER else PaywallID.AI_AVATAR_PAYWALL,
                    paywallOrigin = PaywallOrigin.DETAIL_AI_AVATAR_PROFILE,
                    paywallPathType = PaywallPathType.mapFromPath(deeplink?.path),
                    paywallType = if (UserPreferences.isEnabled()) PaywallType.PAYWALL_REVIEWER else PaywallType.PAYWALL_WEEKLY_YEARLY,
                    paywallUiData = PaywallUiData.Default(
                        paywallCoverImage = fragment.viewModel.loadCollection(fragment.requireContext(), deeplink?.path, deeplink?.collection)
                            ?.paywall_asset?.let { PaywallCoverImage.URL(imageURL = it, placeholder = DrawableIds.paywall_place_holder) }
                            ?: PaywallCoverImage.Default,
                        isWeeklyTrial = false
                    ),
                    null,
                    null
                )

                // If the fragment has no navigationListener, no navigation happens and no error is
                // raised.
                UploadEvents.ActionFeatureDetailToPaywall(paywallRequest).let { fragment.navigationListener?.navigate(it, null) }
            }
        }
    }
}
