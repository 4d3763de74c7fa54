/*
 * Runs the purchase flow for the reminder paywall's product. It takes the matching item from the
 * query result stored earlier, logs a continue event, and then launches the billing purchase with
 * session metadata. It logs a success event on success and finally stores the result in the view
 * state. loadProduct must have stored a successful query first; otherwise the call returns without
 * changing anything.
 */
package com.elvalia.paywalllib.paywalls.reminder

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.PurchaseResult
import com.elvalia.payboxlib.client.product.ProductResult
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequestMetadata
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.ProEvent

/**
 * coroutineScope makes this call wait for the ProContinue send launched inside it before
 * returning.
 */
internal suspend fun ReminderPaywallViewModel.startPurchase(activity: Activity): Unit = coroutineScope {

    val productInfo = getProductInfo()
    val productListState = viewStateFlow.value.productListState
    // Returns early, leaving the view state untouched, unless a Loaded product list is present.
    val queryResult = (productListState as? ProductListState.Loaded)?.queryResult ?: return@coroutineScope

    val items = when (queryResult) {
        is ProductResult.Success -> queryResult.productDetailData.products
        else -> null
    } ?: return@coroutineScope

    // The state is reset to Idle only once product items exist. From here every path except a
    // missing product ends in Completed.
    _viewState.update {
        it.copy(
            purchaseResultState = PurchaseResultState.Idle
        )
    }

    // If no loaded item matches the product id, the state stays Idle and no purchase starts.
    val loaded = items.firstOrNull { it.productId == productInfo.productId } ?: return@coroutineScope

    // Sent in a child coroutine, so the event send does not delay the purchase.
    launch {
        EventBox.sendProEvent(
            ProEvent.ProContinue(
                source = fragmentRequest.launchType ?: "unknown",
                paywallId = "reminder",
                filter = fragmentRequest.filterId,
                testId = fragmentRequest.paywallTestData?.testId,
                testGroup = fragmentRequest.paywallTestData?.testGroup,
                eventData = fragmentRequest.paywallTestData?.eventData?.toMap(),
                productId = loaded.productId
            )
        )
    }

    // Suspends until the session data flow emits its first value.
    val clientData = EventBox.sessionFlow().first()

    val purchaseResult = PayBoxInstance.purchase(
        activity = activity,
        clientPurchaseRequest = ClientPurchaseRequest(
            productDetailItem = loaded,
            metadata = ClientPurchaseRequestMetadata(
                mmpID = null,
                purchaseSource = fragmentRequest.launchType,
                sessionCount = clientData.sessionCount.toInt(),
                paywallID = "reminder",
                filter = fragmentRequest.filterId
            )
        )
    )


    if (purchaseResult is PurchaseResult.Success) {
        // Launched in viewModelScope rather than this scope, so the call returns without waiting
        // for the success event.
        viewModelScope.launch {
            // If no subscription data is available, the product id and token are reported as
            // unknown.
            val clientSubscriptionData = PayBoxInstance.subscriptionsFlow.firstOrNull()

            EventBox.sendProEvent(
                ProEvent.ProSuccess(
                    source = fragmentRequest.launchType ?: "unknown",
                    paywallId = "reminder",
                    productId = clientSubscriptionData?.productId ?: "unknown",
                    token = clientSubscriptionData?.invoiceToken ?: "unknown",
                    filter = fragmentRequest.filterId,
                    testId = fragmentRequest.paywallTestData?.testId,
                    testGroup = fragmentRequest.paywallTestData?.testGroup,
                    eventData = fragmentRequest.paywallTestData?.eventData?.toMap()
                )
            )
        }
    }


    // Set purchase state
    _viewState.update {
        // Completed holds any purchase result, not only successes.
        it.copy(
            purchaseResultState = PurchaseResultState.Completed(purchaseResult)
        )
    }
}
