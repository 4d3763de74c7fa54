/*
 * Runs a subscription paywall shown as a bottom sheet. On creation it reports a view event,
 * reconnects billing, queries one trial subscription product and mirrors billing availability into
 * a single view-state flow. The UI observes uiState and calls startPurchase with an Activity,
 * which goes ahead only once the product query has stored a successful result containing the
 * configured product. While billing runs, purchaseResultState is Idle; afterwards it is Completed
 * with the result. Continue and success events go to EventBox along the way, and all work runs in
 * viewModelScope.
 */
package com.elvalia.paywalllib.paywalls.trickybottomsheet

import android.app.Activity
import com.elvalia.paywalllib.PaywallLibSettings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.elvalia.adlib.MapHelper
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.PurchaseResult
import com.elvalia.payboxlib.client.connection.ConnectionState
import com.elvalia.payboxlib.client.product.ProductResult
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.QueryProductInfo
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequestMetadata
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.ProEvent
import eventdata.EventMapHelper

/**
 * ViewModel for the Tricky Bottom Sheet Paywall fragment.
 *
 * Manages the state of the paywall screen, including product loading,
 * purchase tracking, and analytics events.
 */
internal class TrickyBottomSheetViewModel(
    paywallFragmentRequest: TrickyBottomSheetData
) : ViewModel() {

    /** Request data containing configuration for this paywall instance. */
    internal val requestData = paywallFragmentRequest

    /** Lazy-loaded MMP (Mobile Measurement Partner) ID. */
    private val mmpId = lazy<String?> {
        // Always yields null here, so purchase metadata never carries an mmpID.
        null
    }

    /** Lazy-loaded user identifier provider. */
    private val userIdentifierProvider = lazy {
        // Evaluated on first access in loadInitialData; if the value is null, userIdentifier in
        // the state stays null.
        PaywallLibSettings.userIdentifierProvider
    }

    /** Internal mutable state flow for the view state. */
    private val _uiState = MutableStateFlow(TrickyPaywallViewState())

    /** Public immutable state flow for observing paywall view state. */
    val uiState: StateFlow<TrickyPaywallViewState> = _uiState.asStateFlow()

    /** Returns the current paywall identifier. */
    val paywallId get(): String = requestData.paywallId ?: "p3TrickyZero9"

    /** Returns true while a purchase flow is in progress. */
    val isPurchased get() = uiState.value.purchaseResultState is PurchaseResultState.Idle

    init {
        loadInitialData()
        // Called directly in init and not from a coroutine, so exactly one view event is recorded
        // per ViewModel instance, after the loading coroutines below have been launched.
        EventBox.sendProEvent(
            ProEvent.ProView(
                source = requestData.source,
                paywallId = paywallId,
                filter = requestData.filterId,
                testId = requestData.paywallTestData?.testId,
                testGroup = requestData.paywallTestData?.testGroup,
                eventData = requestData.paywallTestData?.eventData?.toMap()
            )
        )
    }

    /**
     * Loads initial data including reconnection, product information,
     * user identity, and connection state monitoring.
     */
    private fun loadInitialData() {
        // Reconnection runs in its own coroutine, so the product query below neither waits for it
        // nor depends on its outcome.
        viewModelScope.launch {
            PayBoxInstance.reconnect()
        }

        viewModelScope.launch {
            // Product info from the request takes precedence over the globally configured one. If
            // both are missing, error throws IllegalStateException, which nothing in this
            // coroutine catches.
            val paywallProductInfo = requestData.paywallProductInfo
                ?: (PaywallLibSettings.config ?: error("Please make sure to call PaywallLib.initialize() in your application.")).trickyBottomSheetInfo
                ?: error("You should define trickyPaywallProductInfo in your application class.")

            // Loading is set only after the product info resolves, so a configuration error leaves
            // productListState untouched.
            _uiState.update {
                it.copy(productListState = ProductListState.Loading)
            }

            val queryResult = PayBoxInstance.queryProducts(
                arrayListOf(
                    QueryProductInfo(
                        productId = paywallProductInfo.productIdWithTrial,
                        productType = ProductType.SUBSCRIPTION
                    )
                )
            )

            // Every query result is stored as Loaded, including a failed one; startPurchase checks
            // for ProductResult.Success itself.
            val productListState = ProductListState.Loaded(queryResult)
            val userIdentifier = userIdentifierProvider.value?.getUserIdentifier()
            // Product list and user identifier are published in one update, so observers never see
            // one without the other.
            _uiState.update {
                it.copy(productListState = productListState, userIdentifier = userIdentifier)
            }
        }

        viewModelScope.launch {
            // Keeps collecting for the ViewModel's lifetime. Each new connection state replaces
            // the flag, which is true only for Unavailable.
            PayBoxInstance.connectionState.collectLatest {
                _uiState.update { viewState ->
                    viewState.copy(isBillingUnavailable = it is ConnectionState.Unavailable)
                }
            }
        }
    }

    /**
     * Sends an analytics event with the specified name and optional sub-source.
     *
     * @param eventName The name of the analytics event.
     * @param subSource Optional sub-source identifier for the event.
     */
    fun sendEvent(eventName: String, subSource: String?) {
        // The same empty map is passed to both MapHelper.createPayload and EventMapHelper.combine.
        val eventData = mapOf<String, Any>()

        val payload = MapHelper.emptyPayload(eventName, "eventName", eventData, "eventData", "payload")

        val eventDataMap = mutableMapOf<String, Any?>()
        val payloadMap = EventMapHelper.combine(eventDataMap, eventData, payload)

        // These puts run after EventMapHelper.combine received eventDataMap, so they change the same
        // map object handed to EventBox.track and overwrite any entries with the same keys.
        eventDataMap.apply {
            put("source", requestData.source)
            put("paywallId", paywallId)
            put("filter", requestData.filterId)

            // "src" is present only for a non-null subSource; for example, sendEvent("close",
            // null) sends only source, paywallId and filter.
            if (subSource != null) {
                put("src", subSource)
            }
        }

        EventBox.track(eventName, eventDataMap, payloadMap)
    }

    /**
     * Starts the purchase flow for the subscription product.
     *
     * Sends continue and purchase result events based on the purchase outcome.
     *
     * @param activity The Activity context for launching the billing flow.
     */
    fun startPurchase(activity: Activity) {
        viewModelScope.launch {
            // Resolved again on each call, with the same precedence and errors as in
            // loadInitialData.
            val paywallProductInfo = requestData.paywallProductInfo
                ?: (PaywallLibSettings.config ?: error("Please make sure to call PaywallLib.initialize() in your application.")).trickyBottomSheetInfo
                ?: error("You should define trickyPaywallProductInfo in your application class.")

            val productListState = uiState.value.productListState

            // This chain of safe casts yields null for any state other than Loaded holding
            // Success. For example, tapping while the state is still Loading does nothing.
            val productData = (productListState as? ProductListState.Loaded)?.queryResult
            val productDetailData = (productData as? ProductResult.Success)?.productDetailData
            val productDetail = productDetailData?.products

            if (productDetail == null) {
                return@launch
            }

            // Set before the product lookup, so if no item matches productIdWithTrial the
            // coroutine returns with the state left at Idle.
            _uiState.update { it.copy(purchaseResultState = PurchaseResultState.Idle) }

            val lastProductInfo = productDetail.firstOrNull {
                it.productId == paywallProductInfo.productIdWithTrial
            } ?: return@launch

            // A child launch, so sending the continue event does not delay building and launching
            // the purchase request below.
            launch {
                EventBox.sendProEvent(
                    ProEvent.ProContinue(
                        source = requestData.source,
                        paywallId = paywallId,
                        filter = requestData.filterId,
                        testId = requestData.paywallTestData?.testId,
                        testGroup = requestData.paywallTestData?.testGroup,
                        eventData = requestData.paywallTestData?.eventData?.toMap(),
                        productId = lastProductInfo.productId
                    )
                )
            }

            // sessionCount suspends for the first value of the session flow; a null session or
            // sessionCount gives null.
            val clientPurchaseRequest = ClientPurchaseRequest(
                productDetailItem = lastProductInfo,
                metadata = ClientPurchaseRequestMetadata(
                    mmpID = mmpId.value,
                    purchaseSource = requestData.source,
                    sessionCount = (EventBox.sessionFlow().first())?.sessionCount?.toInt(),
                    paywallID = paywallId,
                    testID = requestData.paywallTestData?.testId,
                    testGroupID = requestData.paywallTestData?.testGroup,
                    filter = requestData.filterId,
                )
            )

            // Suspends until billing returns a result for this request.
            val purchaseResult = PayBoxInstance.purchase(activity, clientPurchaseRequest)

            if (purchaseResult is PurchaseResult.Success) {
                // Launched on viewModelScope rather than as a child, so the state update below
                // does not wait for the subscription lookup. A missing subscription, productId or
                // token is reported as "unknown".
                viewModelScope.launch {
                    val subscriptionData = PayBoxInstance.subscriptionsFlow.first()
                    EventBox.sendProEvent(
                        ProEvent.ProSuccess(
                            source = requestData.source,
                            paywallId = paywallId,
                            productId = subscriptionData?.productId ?: "unknown",
                            token = subscriptionData?.invoiceToken ?: "unknown",
                            filter = requestData.filterId,
                            testId = requestData.paywallTestData?.testId,
                            testGroup = requestData.paywallTestData?.testGroup,
                            eventData = requestData.paywallTestData?.eventData?.toMap()
                        )
                    )
                }
            }

            // Every result, successful or not, is recorded as Completed, which ends the Idle
            // phase.
            _uiState.update {
                it.copy(purchaseResultState = PurchaseResultState.Completed(purchaseResult))
            }
        }

    }

    /**
     * initializer returns a lambda suited to a ViewModel factory's CreationExtras receiver; it
     * ignores the extras and builds the ViewModel from the captured request.
     */
    companion object {
        /** Creates the view model initializer for the given request. */
        fun initializer(fragmentRequest: TrickyBottomSheetData): CreationExtras.() -> TrickyBottomSheetViewModel = {
            TrickyBottomSheetViewModel(fragmentRequest)
        }
    }

}
