/*
 * Handles reaching the daily limit on step two, branching on the first emission of the
 * subscription flow. A verified subscription in trial status is sent to the limit paywall. Every
 * other case gets a dialog whose button leads back to home.
 */
package cosplay.ai.aiavatars.steps.steptwo

import androidx.navigation.ActionOnlyNavDirections
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import cosplay.ai.paywall.data.PaywallData
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import dialogs.ExceededDialog
import dialogs.ExceededDialogModel
import kotlinx.coroutines.flow.first
import app.resources.StringResources
import app.resources5.NavActionIds

private suspend fun StepTwoFragment.showDailyExceeded() {
    // True only for SubscriptionData.Verified with status TRIAL. Null and every other subscription
    // state give false.
    val isSubOrTrial = when (val subsType =PayBoxInstance.getSubscriptionsFlow().first()) {
        is SubscriptionData.Verified -> subsType.subStatusType == SubStatusType.TRIAL
        else -> false
    }
    if (isSubOrTrial) {
        // The paywall receives only two non-null values: the STEP_DAILY_EXCEED origin id and the
        // current path.
        val paywallData = PaywallData(
            null,
            null,
            PaywallOrigin.STEP_DAILY_EXCEED.originId,
            null,
            args.path,
        )
        navigateTo(ActionSteps2ToPaywallLimitArgs(paywallData))
    } else {
        val dialog = ExceededDialog(requireContext())
        // The button dismisses the dialog, navigates to home and then shows loading, in that
        // order.
        dialog.show(
            exceededDialogModel = ExceededDialogModel(
                title = getString(StringResources.daily_limit),
                description = getString(StringResources.daily_limit_exp),
                actionButton = getString(StringResources.daily_limit_btn),
            ),
            onButtonClick = {
                dialog.alertDialog.dismiss()
                navigateTo(
                    ActionOnlyNavDirections(
                        NavActionIds.action_step2_to_home_nav
                    )
                )
                showLoading()
            }
        )
    }
}
