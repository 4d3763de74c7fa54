/*
 * Reacts to the daily limit being reached. Users whose verified subscription is a trial are sent
 * to a limit paywall. Everyone else sees a dialog whose button dismisses it and pops the back
 * stack. The subscription check suspends, so all of it runs in the fragment's lifecycle scope.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

import app.resources.StringResources
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import cosplay.ai.paywall.data.PaywallData
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import dialogs.DailyLimitExceededDialog
import dialogs.DailyLimitExceededDialogData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal fun WelcomeVideoFragment.showDailyExceeded() {
        lifecycleScope.launch {
            // first() takes a single value from the flow. Any value that isn't Verified becomes
            // null and falls through to the dialog.
            val subs = PayBoxInstance.subscriptionsFlow.first() as? SubscriptionData.Verified
            if (subs?.subStatusType == SubStatusType.TRIAL) {
                val origin = PaywallOrigin.STEP_DAILY_EXCEED.originId
                // The path comes from this fragment's navigation arguments. requireArguments
                // throws if the fragment has none.
                val stepTwoFragmentArgs = WelcomeVideoFragmentArgs.fromBundle(requireArguments())
                // Only ref and path are filled. ref carries the daily-exceed origin id.
                val paywallData = PaywallData(
                    null,
                    null,
                    ref = origin,
                    null,
                    path = stepTwoFragmentArgs.path,
                )
                val action = ActionWelcomeToPaywallLimit(paywallData)
                navigateTo(action)
                // Returning here keeps the dialog from also appearing after the paywall
                // navigation.
                return@launch
            }
            val connectionDialog = DailyLimitExceededDialog(requireContext())
            connectionDialog.show(
                data = DailyLimitExceededDialogData(
                    title = getString(StringResources.daily_limit),
                    subTitle = getString(StringResources.daily_limit_exp),
                    positiveButton = getString(StringResources.daily_limit_btn),
                ),
            ) {
                // The dialog is dismissed before the back stack is popped.
                connectionDialog.dialog.dismiss()
                findNavController().popBackStack()
            }
        }
    }
