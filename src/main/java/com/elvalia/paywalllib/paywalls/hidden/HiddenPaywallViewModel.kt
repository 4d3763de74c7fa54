/*
 * Drives the hidden paywall screen: on creation it reconnects billing, queries the two
 * subscription products (with and without trial) and watches billing availability, publishing all
 * of it through uiState. The trial switch decides which of the queried products startPurchase
 * buys, and a purchase only goes ahead once the product query has succeeded. A separate restore
 * flow syncs subscriptions, publishing Idle and then Restored, and the screen returns it to
 * Loading through restoreStateHandled after showing the result. Analytics events for view,
 * continue, purchase success and restore are sent to EventBox along the way.
 */
package com.elvalia.paywalllib.paywalls.hidden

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
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.ProEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import eventdata.EventMapHelper

class HiddenPaywallViewModel(
    private val request: HiddenPaywallFragmentRequest,
) : ViewModel() {
    /**
     * Always null, so the purchase metadata built in startPurchase never carries an mmpId.
     */
    private val mmpID: String? by lazy { null }

    private val _uiState = MutableStateFlow(HiddenPaywallViewState())

    /**
     * Provides the ui state of the screen as a Flow.
     */
    val uiState: StateFlow<HiddenPaywallViewState> = _uiState.asStateFlow()

    /**
     * Starts at Idle, and restoreStateHandled returns it there; restoreSubscription moves it to
     * Loading while the sync runs and then to Restored.
     */
    private val _restoreState = MutableStateFlow<HiddenPaywallState>(HiddenPaywallState.Idle.INSTANCE)

    /**
     * Provides the restore state of the screen as a Flow.
     */
    val restoreStateFlow: StateFlow<HiddenPaywallState> = _restoreState.asStateFlow()

    /**
     * startLoading reads _uiState, which works because it is declared above this block;
     * hiddenPaywallProductInfo is a getter, so its later position does not matter.
     */
    init {
        startLoading()

        EventBox.sendProEvent(
            ProEvent.ProView(
                source = request.source,
                paywallId = PAYWALL_ID,
                filter = request.filterId,
                testId = request.paywallTestData?.testId,
                testGroup = request.paywallTestData?.testGroup,
                eventData = request.paywallTestData?.eventData?.toMap(),
            )
        )
    }

    /**
     * Checked on every read: the request's own info wins, otherwise the hiddenInfo of PaywallLibSettings.config is
     * used. It throws if PaywallLibSettings.config is null or has no hiddenInfo.
     */
    private val hiddenPaywallProductInfo: PaywallProductInfo.HiddenPaywallProductInfo
        get() = request.paywallProductInfo
            ?: (PaywallLibSettings.config
                ?: throw IllegalStateException("Please make sure to call PaywallLib.initialize() in your application.")).hiddenInfo
            ?: throw IllegalStateException("You should define hiddenPaywallProductInfo in your application class.")

    /**
     * Reconnects billing, loads the products and observes billing availability.
     */
    fun startLoading() {
        // Runs in its own coroutine so the product query below does not wait for the reconnect.
        viewModelScope.launch { PayBoxInstance.reconnect() }

        // query product informations
        viewModelScope.launch {
            val paywallProductInfo = hiddenPaywallProductInfo

            _uiState.update { it.copy(productListState = ProductListState.Loading) }

            // The trial product is listed first, but startPurchase matches items by productId, not
            // by position.
            val queryProductInfoList = arrayListOf<QueryProductInfo>().apply {
                add(
                    QueryProductInfo(
                        productId = paywallProductInfo.productIdWithTrial,
                        productType = ProductType.SUBSCRIPTION
                    )
                )
                add(
                    QueryProductInfo(
                        productId = paywallProductInfo.productIdWithoutTrial,
                        productType = ProductType.SUBSCRIPTION
                    )
                )
            }

            val queryResult = PayBoxInstance.queryProducts(queryProductInfoList)

            // The query result is stored whether it succeeded or failed; startPurchase only acts
            // on ProductResult.Success.
            _uiState.update { it.copy(productListState = ProductListState.Loaded(queryResult)) }
        }

        // Observe connection status
        viewModelScope.launch {
            // Only Unavailable sets the flag; every other connection state clears it.
            PayBoxInstance.connectionState.collectLatest { connectionState ->
                _uiState.update { state ->
                    state.copy(
                        isBillingUnavailable = connectionState is ConnectionState.Unavailable
                    )
                }
            }
        }
    }

    /**
     * Sends an analytics event with the paywall's source, id and filter.
     */
    fun logEvent(eventName: String) {
        val eventData = emptyMap<String, Any>()

        val paramsMap = MapHelper.emptyPayload(eventName, "eventName", eventData, "eventData", "payload")

        // This map is still empty when it is handed to EventMapHelper.combine, and source, paywallId and
        // filter are added only afterwards; EventBox.track receives both this map and the merge result.
        val eventDataWithRequest = LinkedHashMap<String, Any?>()
        val merged = EventMapHelper.combine(eventDataWithRequest, eventData, paramsMap)

        val dataItems = arrayOf(
            "source" to request.source,
            "paywallId" to PAYWALL_ID,
            "filter" to request.filterId
        )
        for (item in dataItems) {
            eventDataWithRequest[item.first] = item.second
        }

        EventBox.track(eventName, eventDataWithRequest, merged)
    }

    /**
     * An event that is triggered when switch is changed.
     */
    fun onSwitchChange(checked: Boolean) {
        // startPurchase reads this flag when it picks a product: true selects productIdWithTrial
        // and false selects productIdWithoutTrial.
        viewModelScope.launch {
            _uiState.update { it.copy(trialOptionSelected = checked) }
        }
    }

    /**
     * Restore state when dialog showed.
     */
    fun restoreStateHandled() {
        viewModelScope.launch {
            _restoreState.emit(HiddenPaywallState.Idle.INSTANCE)
        }
    }

    /**
     * Restores subscription data.
     */
    fun restoreSubscription() {
        viewModelScope.launch {
            // Loading marks the sync as in progress (the screen shows its loading overlay), apart
            // from the Idle rest state.
            _restoreState.emit(HiddenPaywallState.Loading.INSTANCE)

            // A failed sync is reported the same way as a sync without a valid subscription, as
            // Restored(isUserPro = false).
            val result = when (val result = PayBoxInstance.sync(SyncType.SUBS)) {
                is SyncResult.SyncFailed -> {
                    HiddenPaywallState.Restored(false)
                }

                is SyncResult.SyncSuccess -> {
                    HiddenPaywallState.Restored(
                        result.subscriptionData.isValidSubscription()
                    )
                }
            }

            // The event is sent before the result is emitted, so it goes out even if no collector
            // reacts.
            EventBox.sendEvent("proRestore", "result" to result.isUserPro)

            _restoreState.emit(result)
        }
    }


    /**
     * Starts the purchase flow.
     */
    fun startPurchase(activity: Activity) {
        viewModelScope.launch {
            val paywallProductInfo = hiddenPaywallProductInfo

            val productListState = _uiState.value.productListState
            // Returns without touching any state unless the products are Loaded with a Success
            // result, so isLoading keeps its previous value.
            val productDetailInfoList = (productListState as? ProductListState.Loaded)
                ?.queryResult
                ?.let {
                    (it as? ProductResult.Success)?.productDetailData?.products
                } ?: return@launch

            // Idle makes isLoading true until the Completed update at the end of this coroutine.
            _uiState.update { it.copy(purchaseResultState = PurchaseResultState.Idle) }

            // For example, with trialOptionSelected true, only an item whose productId equals
            // productIdWithTrial matches. If no item matches, the coroutine returns and
            // purchaseResultState stays Idle.
            val productDetailInfo = productDetailInfoList.firstOrNull {
                it.productId == if (_uiState.value.trialOptionSelected) {
                    paywallProductInfo.productIdWithTrial
                } else {
                    paywallProductInfo.productIdWithoutTrial

                }
            } ?: return@launch


            // Runs as a child coroutine so that sending the event does not delay the purchase.
            launch {
                EventBox.sendProEvent(
                    ProEvent.ProContinue(
                        source = request.source,
                        paywallId = PAYWALL_ID,
                        filter = request.filterId,
                        testId = request.paywallTestData?.testId,
                        testGroup = request.paywallTestData?.testGroup,
                        eventData = request.paywallTestData?.eventData?.toMap(),
                        productId = productDetailInfo.productId
                    )
                )
            }


            val purchaseRequest =
                ClientPurchaseRequest(
                    productDetailItem = productDetailInfo,
                    metadata = ClientPurchaseRequestMetadata(
                        mmpID = mmpID,
                        purchaseSource = request.source,
                        sessionCount = EventBox.sessionFlow().first()?.sessionCount?.toInt(),
                        paywallID = PAYWALL_ID,
                        testID = request.paywallTestData?.testId,
                        testGroupID = request.paywallTestData?.testGroup,
                        filter = request.filterId
                    )
                )
            val purchaseResult = PayBoxInstance.purchase(activity, purchaseRequest)
            if (purchaseResult is PurchaseResult.Success) {
                // Launched on viewModelScope instead of as a child, so Completed is published
                // without waiting for the subscription flow. The productId and token fall back to
                // "unknown" when the first subscription value is null.
                viewModelScope.launch {
                    val subscription =
                        PayBoxInstance.subscriptionsFlow.first()

                    EventBox.sendProEvent(
                        ProEvent.ProSuccess(
                            source = request.source,
                            paywallId = PAYWALL_ID,
                            productId = subscription?.productId ?: "unknown",
                            token = subscription?.invoiceToken ?: "unknown",
                            filter = request.filterId,
                            testId = request.paywallTestData?.testId,
                            testGroup = request.paywallTestData?.testGroup,
                            eventData = request.paywallTestData?.eventData?.toMap()
                        )
                    )
                }
            }
            // update purchase result value
            _uiState.update {
                // Completed is set for every purchase result, successful or not, which ends the
                // isLoading period.
                it.copy(purchaseResultState = PurchaseResultState.Completed(purchaseResult))
            }
        }
    }

    /**
     * Provides if screen is loading.
     */
    val isLoading
        get() = uiState.value.purchaseResultState is PurchaseResultState.Idle

    companion object {
        private const val PAYWALL_ID = "pHidden"
    }
}
