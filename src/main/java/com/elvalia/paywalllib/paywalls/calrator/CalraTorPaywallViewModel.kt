/*
 * Runs a subscription paywall screen's logic, exposing view state and restore status as StateFlows
 * that the screen collects. On creation it seeds review items, starts three concurrent jobs
 * (billing reconnect, a query for the trial and non-trial subscription products, and tracking of
 * connection availability), and sends a paywall-view event. A toggle picks the trial or non-trial
 * product, and startPurchase buys it from the already loaded query result. The product ids come
 * from the request, or otherwise from global paywall configuration. Restore runs a subscription
 * sync and publishes a result the screen must acknowledge through restoreStateHandled.
 */
package com.elvalia.paywalllib.paywalls.calrator

import android.app.Activity
import com.elvalia.paywalllib.PaywallLibSettings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvalia.adlib.MapHelper
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.PurchaseResult
import com.elvalia.payboxlib.SyncResult
import com.elvalia.payboxlib.SyncType
import com.elvalia.payboxlib.client.connection.ConnectionState
import com.elvalia.payboxlib.client.product.ProductResult
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.QueryProductInfo
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequestMetadata
import com.elvalia.paywalllib.PaywallProductInfo
import androidx.lifecycle.viewmodel.CreationExtras
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.ProEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import eventdata.EventMapHelper

internal class CalraTorPaywallViewModel(
    private val request: CalraTorPaywallFragmentRequest
) : ViewModel() {

    /**
     * Always null, so purchase metadata never carries an mmpId.
     */
    private val mmpId: String? by lazy { null }
    private val state = MutableStateFlow(CalraTorPaywallViewState())
    val uiState: StateFlow<CalraTorPaywallViewState> = state.asStateFlow()

    private val restoreState = MutableStateFlow<RestoreStatus>(RestoreStatus.Idle)
    val restoreStateFlow: StateFlow<RestoreStatus> = restoreState.asStateFlow()

    /**
     * True only while purchaseResultState is Idle: startPurchase sets Idle before buying and
     * replaces it with Completed once the purchase returns, and a null state gives false.
     */
    val isPurchaseInProgress: Boolean
        get() = uiState.value.purchaseResultState?.let {
            it is PurchaseResultState.Idle
        } ?: false

    init {
        // Reviews are copied into state before loading starts, so they are present from the first
        // emitted state.
        state.update { it.copy(reviewItems = request.reviews) }
        loadData()

        // Sent once per ViewModel instance, so it is not repeated when the same ViewModel is
        // reused across screen recreation.
        EventBox.sendProEvent(
            ProEvent.ProView(
                request.source,
                PAYWALL_ID,
                request.filterId,
                request.paywallTestData?.testId,
                request.paywallTestData?.testGroup,
                request.paywallTestData?.eventData?.toMap()
            )
        )
    }

    fun loadData() {
        // The reconnect runs in its own coroutine, so the product query below does not wait for it
        // to finish.
        viewModelScope.launch { PayBoxInstance.reconnect() }

        viewModelScope.launch {
            // Throws IllegalStateException when no product info is configured, which fails this
            // coroutine before any state changes.
            val paywallProductInfo = getPaywallProductInfo(this@CalraTorPaywallViewModel)
            state.update { it.copy(productListState = ProductListState.Idle) }

            val queryProductList = arrayListOf(
                QueryProductInfo(
                    productId = paywallProductInfo.productIdWithTrial,
                    productType = ProductType.SUBSCRIPTION,
                ),
                QueryProductInfo(
                    productId = paywallProductInfo.productIdWithoutTrial,
                    productType = ProductType.SUBSCRIPTION,
                )
            )

            val productDetailResult = PayBoxInstance.queryProducts(queryProductList)
            // Loaded is stored whatever the query returned, including failures, and startPurchase
            // checks whether it holds a Success.
            state.update { it.copy(productListState = ProductListState.Loaded(productDetailResult)) }
        }

        viewModelScope.launch {
            // Collects for the ViewModel's lifetime, and only the Unavailable state sets
            // isBillingUnavailable to true.
            PayBoxInstance.connectionState.collect { connectionState ->
                state.update { currentState ->
                    currentState.copy(isBillingUnavailable = connectionState is ConnectionState.Unavailable)
                }
            }
        }
    }

    fun logEvent(name: String) {
        // The event data is always empty here, so the event carries only the name and the fields
        // added below.
        val eventData = emptyMap<String, Any>()
        val payload = MapHelper.emptyPayload(name, "eventName", eventData, "eventData", "payload")
        val data = LinkedHashMap<String, Any?>()
        val mergedData = EventMapHelper.combine(data, eventData, payload)
        // The paywall's source, id and filter go into the event data before it is sent
        val dataItems = arrayOf(
            "source" to request.source,
            "paywallId" to PAYWALL_ID,
            "filter" to request.filterId
        )
        for (pair in dataItems) {
            data[pair.first] = pair.second
        }
        EventBox.track(name, data, mergedData)
    }

    /**
     * Returning to Idle lets the screen react to a Restored result just once instead of on every
     * later collection.
     */
    fun restoreStateHandled() {
        viewModelScope.launch {
            restoreState.value = RestoreStatus.Idle
        }
    }

    fun restoreSubscription() {
        viewModelScope.launch {
            // Loading is set before the sync so the screen can show progress while sync suspends.
            restoreState.value = RestoreStatus.Loading

            val restoreResult = PayBoxInstance.sync(SyncType.SUBS)

            val restoredState = when (restoreResult) {
                is SyncResult.SyncFailed -> RestoreStatus.Restored(
                    isSuccess = false
                )
                is SyncResult.SyncSuccess -> RestoreStatus.Restored(
                    isSuccess = restoreResult.subscriptionData.isValidSubscription()
                )
            }

            // The analytics event is logged before the result is published to restoreState.
            EventBox.sendEvent(
                eventName = "proRestore",
                "result" to restoredState.isSuccess
            )
            restoreState.value = restoredState
        }
    }

    fun startPurchase(activity: Activity) {
        viewModelScope.launch {
            val paywallProductInfo = getPaywallProductInfo(this@CalraTorPaywallViewModel)
            val productDetailList =
                (uiState.value.productListState as? ProductListState.Loaded)?.queryResult
                    ?.let {
                        if (it is ProductResult.Success) it.productDetailData.products else null
                    }

            // Returns silently when products are not loaded yet or the query failed, leaving
            // purchaseResultState unchanged.
            if (productDetailList == null)
                return@launch

            state.update { it.copy(purchaseResultState = PurchaseResultState.Idle) }

            // For example, with the switch on the trial id is bought, and with it off the
            // non-trial id is bought.
            val selectedProductId = if (uiState.value.trialOptionSelected) {
                paywallProductInfo.productIdWithTrial
            } else {
                paywallProductInfo.productIdWithoutTrial
            }

            // Returns when the selected id is not among the queried items.
            val productDetail =
                productDetailList.find { it.productId == selectedProductId }
                    ?: return@launch

            // Sent in a child coroutine so analytics does not delay building and launching the
            // purchase.
            launch {
                EventBox.sendProEvent(
                    ProEvent.ProContinue(
                        request.source,
                        PAYWALL_ID,
                        request.filterId,
                        request.paywallTestData?.testId,
                        request.paywallTestData?.testGroup,
                        request.paywallTestData?.eventData?.toMap(),
                        productDetail.productId
                    )
                )
            }

            val clientPurchaseRequest = ClientPurchaseRequest(
                productDetailItem = productDetail,
                metadata = ClientPurchaseRequestMetadata(
                    mmpID = mmpId,
                    purchaseSource = request.source,
                    sessionCount = EventBox.sessionFlow().first()?.sessionCount?.toInt(),
                    paywallID = PAYWALL_ID,
                    testID = request.paywallTestData?.testId,
                    testGroupID = request.paywallTestData?.testGroup,
                    filter = request.filterId,
                ),
            )

            val purchaseResult = PayBoxInstance.purchase(activity, clientPurchaseRequest)

            if (purchaseResult is PurchaseResult.Success) {
                // Launched separately so that Completed is published without waiting for the first
                // subscriptions emission, and missing data is reported as "unknown".
                viewModelScope.launch {
                    val subscriptionData = PayBoxInstance.subscriptionsFlow.first()

                    EventBox.sendProEvent(
                        ProEvent.ProSuccess(
                            request.source,
                            PAYWALL_ID,
                            subscriptionData?.productId ?: "unknown",
                            subscriptionData?.invoiceToken ?: "unknown",
                            request.filterId,
                            request.paywallTestData?.testId,
                            request.paywallTestData?.testGroup,
                            request.paywallTestData?.eventData?.toMap()
                        )
                    )
                }
            }

            // Every outcome, including failure or cancellation by the user, ends as Completed
            // carrying the raw PurchaseResult.
            state.update {
                it.copy(purchaseResultState = PurchaseResultState.Completed(purchaseResult))
            }
        }
    }

    /**
     * The selection takes effect only at the next startPurchase, which reads trialOptionSelected
     * from current state.
     */
    fun onSwitchChange(checked: Boolean) {
        viewModelScope.launch {
            state.update { it.copy(trialOptionSelected = checked) }
        }
    }

    companion object {
        private const val PAYWALL_ID = "pCalraTor"

        /**
         * Returns a builder lambda that takes CreationExtras as its receiver and creates the ViewModel for
         * the given request.
         */
        fun initializer(fragmentRequest: CalraTorPaywallFragmentRequest): CreationExtras.() -> CalraTorPaywallViewModel = {
            CalraTorPaywallViewModel(fragmentRequest)
        }

        /**
         * Product info on the request takes precedence. Otherwise it falls back to calraTorInfo
         * of PaywallLibSettings.config, and throws IllegalStateException when PaywallLibSettings.config is null or has no
         * calraTorInfo.
         */
        fun getPaywallProductInfo(model: CalraTorPaywallViewModel): PaywallProductInfo.CalraTorPaywallProductInfo {
            return model.request.paywallProductInfo
                ?: (PaywallLibSettings.config ?: error("Please make sure to call PaywallLib.initialize() in your application."))
                    .calraTorInfo
                ?: error("You should define calraTorPaywallProductInfo in your application class.")
        }
    }
}
