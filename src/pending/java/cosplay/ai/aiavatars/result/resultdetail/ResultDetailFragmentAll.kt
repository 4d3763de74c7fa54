package cosplay.ai.aiavatars.result.resultdetail

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import cosplay.ai.common.data.Deeplink
import cosplay.ai.core.extensions.getSafePackageName
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverImage
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallID
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resources4.DrawableResources
import app.resources4.StringResources

class ResultDetailFragmentAll
{

    private fun check4kAvailable(avatarID: String, url: String)
    {
        lifecycleScope.launch
        {
            // Reads only the current subscription value once, so the choice below is fixed for
            // this click and won't re-run if the status changes later.
            val subscriptionDataValue = PayBoxInstance.subscriptionsFlow.first()
            // Subscribers outside of a trial get the 4K image directly, everyone else sees the paywall.
            val isSubscription = subscriptionDataValue.isSubscriptionValid && subscriptionDataValue is SubscriptionData.Subscription &&
                    subscriptionDataValue.subStatusType != SubStatusType.TRIAL

            if (isSubscription)
            {
                // Event logging and the 4K fetch run off the main thread; requireActivity and
                // requireContext are still called here, so they throw if the fragment has detached
                // by then.
                withContext(Dispatchers.b)
                {
                    viewModel.eventTracker.userEventData.logEvent(null, "app_convert")

                    val data = Bundle().also {
                        it.putString("src", "superImg")
                        it.putString("itemId", avatarID)
                    }
                    viewModel.eventTracker.userEventData.logEvent(data, "appSave")

                    viewModel.get4kImage(
                        context = requireActivity(),
                        packageName = requireContext().getSafePackageName(),
                        resultUrl = url,
                        originalUrl = viewModel.originalUrl ?: ""
                    )
                }
            }
            else
            {
                // The paywall path follows the gender type of the current result.
                val paywallPathType = PaywallPathType.mapFromPath(viewModel.genderType)
                // Users in the review flow get the reviewer paywall and the reminder ID; everyone
                // else gets the weekly/yearly paywall with the upgrade-quality ID.
                val testType = if (userPreferences.reviewFlow) PaywallType.PAYWALL_REVIEWER else PaywallType.PAYWALL_WEEKLY_YEARLY
                val yearlyType = if (userPreferences.reviewFlow) PaywallID.REMINDER else PaywallID.UPGRADE_QUALITY_YEARLY
                val origin = PaywallOrigin.HD_CLICKED
                val sheetConfig = PaywallUiData.Custom(
                    title = StringResources.create_like_pro,
                    desc = StringResources.unlock_all_exp,
                    button = StringResources.btn_continue,
                    coverImage = PaywallCoverImage.URL(viewModel.sessionTag, DrawableResources.paywall_place_holder),
                    shouldOverlapCloseButton = false
                )

                // The request key identifies this paywall's result for whoever listens for it; the
                // last two arguments are left null.
                val request = PaywallManagerFragmentRequest(
                    requestKey = "RESULT_DETAIL_OPEN_4K_PAYWALL",
                    paywallID = yearlyType,
                    paywallOrigin = origin,
                    paywallPathType = paywallPathType,
                    paywallTestCountryPrice = testType,
                    trickyBottomSheetConfig = sheetConfig,
                    null,
                    null,
                )

                // If no navigation listener is attached, the paywall is silently not shown.
                navigationListener?.navigate(navDirections = ResultDetailFragmentDirections.actionFragmentResultDetailToPaywall(request), navOptions = null)
            }
        }
    }

    // Continue handlers that forward to the shared open and dialog actions.
    private fun openDeeplinkOnContinue(deeplink: Deeplink) {
        openDeeplink(deeplink)
    }

    private fun showCreatingPackDialogOnContinue() {
        showCreatingPackDialog()
    }
}
