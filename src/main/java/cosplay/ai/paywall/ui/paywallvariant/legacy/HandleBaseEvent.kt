package cosplay.ai.paywall.ui.paywallvariant.legacy

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.elvalia.payboxlib.PayBoxInstance
import cosplay.ai.paywall.event.PaywallEvent
import kotlinx.coroutines.flow.first
import paystate.PaywallUiEvent

/**
 * Purchase success and already-owned paths both end by hiding loading, finishing and reporting
 * true.
 */
internal suspend fun PaywallDialogDailyLimitFragment.handleBaseEvent(uiEvent: PaywallUiEvent) {
    when (uiEvent) {
        PaywallUiEvent.HideLoading -> {
            hideLoading()
        }
        // This event is deliberately ignored here.
        PaywallUiEvent.SubsInfoStateType -> {

        }
        PaywallUiEvent.PurchaseSuccess -> {
            // Each first() call suspends until the subscriptions flow emits, so logging can delay
            // the rest of this branch.
            PaywallEvent.logPurchase(
                paywallEvent = viewModel().paywallEvent,
                ref = viewModel().paywallData?.ref,
                sessionId = viewModel().sessionId,
                productId = PayBoxInstance.subscriptionsFlow.first()?.productId,
                invoiceToken = PayBoxInstance.subscriptionsFlow.first()?.invoiceToken,
                remoteConfig = viewModel().remoteConfigViewModel.remoteConfigValue().toString(),
                filter = viewModel().paywallData?.filter
            )

            viewModel().analytics.logEvent(
                eventName = "proSuccess",
                params = viewModel().eventParams.toMap()
            )

            hideLoading()

            finishPurchase()

            // The same string serves as request key and bundle key; listeners read the Boolean
            // under it.
            setFragmentResult(
                "REQUEST_DAILY_LIMIT_RESULT",
                bundleOf("REQUEST_DAILY_LIMIT_RESULT" to true)
            )
        }
        PaywallUiEvent.PurchaseLoading -> {
            openPaywall()
        }
        // This branch logs the item as already owned but still reports a successful result.
        PaywallUiEvent.Purchase -> {
            viewModel().paywallEvent.logItemAlreadyOwned(
                ref = viewModel().paywallData?.ref,
                sessionId = viewModel().sessionId,
                productId = PayBoxInstance.subscriptionsFlow.first()?.productId,
                invoiceToken = PayBoxInstance.subscriptionsFlow.first()?.invoiceToken,
                remoteConfig = viewModel().remoteConfigViewModel.remoteConfigValue().toString(),
                filter = viewModel().paywallData?.filter
            )

            hideLoading()

            finishPurchase()

            setFragmentResult(
                "REQUEST_DAILY_LIMIT_RESULT",
                bundleOf("REQUEST_DAILY_LIMIT_RESULT" to true)
            )
        }
    }
}
