/*
 * Maps purchase events on the daily-limit paywall dialog to loading-indicator changes, analytics
 * logging and closing the dialog. For success and already-owned events, it reads the current
 * subscription from PayBoxInstance.subscriptionsFlow and logs it with the paywall ref, variant,
 * filter and LTV. It then hides loading, navigates back and publishes true under
 * "REQUEST_DAILY_LIMIT_RESULT".
 */
package cosplay.ai.paywall.ui.paywallvariant.legacy

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.elvalia.payboxlib.PayBoxInstance
import app.remoteconfig.RemoteConfigViewModel
import kotlinx.coroutines.flow.first
import paystate.PaywallUiEvent

internal suspend fun PaywallDialogDailyLimitFragment.handleBaseEvent(uiEvent: PaywallUiEvent) {
    when (uiEvent) {
        // A cancelled or unfinished purchase only hides the loading; the dialog stays.
        PaywallUiEvent.PurchaseCanceled, PaywallUiEvent.None -> {
            hideLoading()
        }
        PaywallUiEvent.SubsInfoStateType -> {

        }
        PaywallUiEvent.PurchaseSuccess -> {
            // Each first() suspends until the subscriptions flow emits, so logging and the steps
            // after it wait for a value; productId and invoiceToken are passed as null when the
            // emitted value is null.
            viewModel.paywallEvent.logPurchaseWithProducts(
                viewModel.paywallData?.ref,
                viewModel.paywallVariant,
                PayBoxInstance.subscriptionsFlow.first()?.productId,
                PayBoxInstance.subscriptionsFlow.first()?.invoiceToken,
                RemoteConfigViewModel.getLtvInUsd().toString(),
                viewModel.paywallData?.filter
            )

            viewModel.logProSuccess()

            hideLoading()

            navigateBack()

            // Set after navigateBack, this tells the listener on the same key that the limit was
            // lifted.
            setFragmentResult(
                "REQUEST_DAILY_LIMIT_RESULT",
                bundleOf("REQUEST_DAILY_LIMIT_RESULT" to true)
            )
        }
        PaywallUiEvent.PurchaseLoading -> {
            showLoading()
        }
        // An owned item is logged under its own event but then closes the dialog with the same
        // true result as a purchase, so callers treat both alike.
        PaywallUiEvent.ItemAlreadyOwned -> {
            viewModel.paywallEvent.logItemAlreadyOwned(
                viewModel.paywallData?.ref,
                viewModel.paywallVariant,
                PayBoxInstance.subscriptionsFlow.first()?.productId,
                PayBoxInstance.subscriptionsFlow.first()?.invoiceToken,
                RemoteConfigViewModel.getLtvInUsd().toString(),
                viewModel.paywallData?.filter
            )

            hideLoading()

            navigateBack()

            setFragmentResult(
                "REQUEST_DAILY_LIMIT_RESULT",
                bundleOf("REQUEST_DAILY_LIMIT_RESULT" to true)
            )
        }
    }
}
