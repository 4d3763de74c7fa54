/*
 * Runs a subscription paywall with a single trial switch. On creation it reconnects billing,
 * queries two subscription products, tracks billing availability and logs a view event. All of
 * this reaches the UI through two state flows. The switch decides which of the two loaded products
 * a purchase uses, so startPurchase does nothing until the product query has succeeded and the
 * chosen id is among its results. Restore and purchase run in viewModelScope, publish a loading or
 * idle state first and then a result. The UI must call restoreStateHandled to return the restore
 * flow to Idle after it has consumed a result.
 */
package com.elvalia.paywalllib.paywalls.tricky

import eventdata.EventMapHelper
import android.app.Activity
import com.elvalia.paywalllib.PaywallLibSettings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.ProEvent

/**
 * The request is held for the whole lifetime of the model. Every analytics event and purchase
 * request reads its source, filter, paywall id and test data from it.
 */
@Suppress("ktlint:standard:discouraged-comment-location")
class TrickyPaywallViewModel(
    private val paywallFragmentRequest: TrickyPaywallFragmentRequest,
) : ViewModel() {
    //
    // COMPANION
    //

    companion object {
        /**
         * Returns a factory lambda with an CreationExtras receiver. The lambda ignores that receiver and
         * builds the model from the request captured when the factory was created.
         */
        fun initializer(fragmentRequest: TrickyPaywallFragmentRequest): CreationExtras.() -> TrickyPaywallViewModel =
            {
                TrickyPaywallViewModel(fragmentRequest)
            }

        /**
         * Prefers the product info carried by the request and only falls back to the trickyInfo of
         * PaywallLibSettings.config. It throws IllegalStateException inside the calling coroutine if that fallback
         * object or its trickyInfo is null.
         */
        private fun resolveProductInfo(model: TrickyPaywallViewModel): PaywallProductInfo.TrickyPaywallProductInfo =
            model.paywallFragmentRequest.paywallProductInfo
                ?: (PaywallLibSettings.config ?: error("Please make sure to call PaywallLib.initialize() in your application."))
                    .trickyInfo
                    ?: error("You should define trickyPaywallProductInfo in your application class.")
    }

    //
    // CLASS MEMBERS
    //

    private val mmpID: Lazy<String?> = lazy { null }

    /**
     * Read lazily on first use in loadInitialData; when the provider is null, the stored user
     * identifier stays null.
     */
    private val userIdentifierProvider =
        lazy {
            PaywallLibSettings.userIdentifierProvider
        }

    /**
     * Single source of UI state. Every change goes through update with copy, so the concurrent
     * coroutines below each apply their change to the latest value.
     */
    private val _uiState = MutableStateFlow(value = TrickyPaywallViewState())
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * Kept separate from the UI state so a restore result can be consumed and reset without
     * touching product or purchase state.
     */
    private val _restoreState = MutableStateFlow<RestoreState>(value = RestoreState.Idle)
    val restoreStateFlow = _restoreState.asStateFlow()

    /**
     * Falls back to the literal id when the request carries none; the same value goes into every
     * event and into the purchase metadata.
     */
    val paywallId: String
        get() = paywallFragmentRequest.paywallId ?: "trickyswitch"

    /**
     * True while purchaseResultState is Idle. startPurchase sets Idle before launching billing and
     * replaces it with Result2 when billing returns.
     */
    val isPurchasing: Boolean
        get() = uiStateFlow.value.purchaseResultState is PurchaseState.Idle

    //
    // INITIALIZER
    //

    init {
        // The work here is launched in coroutines, so product loading continues after construction
        // returns and after the view event below is logged.
        loadInitialData()
        // Logged once per model instance, so a configuration change that keeps the same model does
        // not repeat the view event.
        EventBox.sendProEvent(
            proEvent =
                ProEvent.ProView(
                    source = paywallFragmentRequest.source,
                    paywallId = paywallId,
                    filter = paywallFragmentRequest.filterId,
                    testId = paywallFragmentRequest.paywallTestData?.testId,
                    testGroup = paywallFragmentRequest.paywallTestData?.testGroup,
                    eventData = paywallFragmentRequest.paywallTestData?.eventData?.toMap(),
                ),
        )
    }

    //
    // METHODS
    //

    /**
     * Loads the initial data required for the paywall view.
     *
     * It reconnects to the PayBox instance, retrieves product information, queries product details, and
     * collects the connection state to update UI.
     */
    private fun loadInitialData() {
        // Reconnect to the PayBox instance
        viewModelScope.launch {
            // Runs in its own coroutine, so the product query below does not wait for reconnection
            // to finish.
            PayBoxInstance.reconnect()
        }

        viewModelScope.launch {
            // Resolved inside the coroutine, so missing configuration fails here rather than in
            // the constructor.
            val trickyProductInfo = resolveProductInfo(this@TrickyPaywallViewModel)

            _uiState.update {
                // Publishes Idle before the query suspends, so the UI shows the not-yet-loaded
                // state until the query finishes.
                it.copy(
                    // Update UI State with new product list state
                    productListState = ProductQueryState.Idle,
                )
            }

            // Both ids are queried together. startPurchase later picks one of these results by id
            // according to the switch, so each id must come back in this response to be
            // purchasable.
            val originalProductInfo =
                arrayListOf(
                    QueryProductInfo(
                        productId = trickyProductInfo.productIdWithTrial,
                        productType = ProductType.SUBSCRIPTION,
                    ),
                    QueryProductInfo(
                        productId = trickyProductInfo.productIdWithoutTrial,
                        productType = ProductType.SUBSCRIPTION,
                    ),
                )

            // Suspends until billing answers. Success or failure is wrapped as Loaded either way;
            // after a failure startPurchase returns early because the result is not
            // ProductResult.Success.
            val queryResult = PayBoxInstance.queryProducts(originalProductInfo)

            val productListState = ProductQueryState.Loaded(queryResult)

            // Null when the provider is null; the identifier is stored together with the products
            // in one update.
            val userIdentifier =
                userIdentifierProvider.value
                    ?.getUserIdentifier()

            _uiState.update {
                it.copy(
                    productListState = productListState,
                    userIdentifier = userIdentifier,
                )
            }
        }

        viewModelScope.launch {
            // collectLatest keeps this coroutine alive for the model's lifetime, so
            // isBillingUnavailable follows every connection change, not just the first.
            PayBoxInstance.connectionState.collectLatest { connectionState ->
                _uiState.update {
                    it.copy(
                        isBillingUnavailable = connectionState is ConnectionState.Unavailable,
                    )
                }
            }
        }
    }

    fun sendAnalyticsEvent(name: String) {
        // Builds the event with the paywall's source, id and filter and sends it through EventBox
        val eventData = emptyMap<String, Any>()
        // The extra event data is always empty here, so only the caller's name and the three
        // fields below vary between events.
        val payload = MapHelper.emptyPayload(name, "eventName", eventData, "eventData", "payload")
        val data = LinkedHashMap<String, Any?>()
        val payloadCopy = EventMapHelper.combine(data, eventData, payload)
        val dataItems =
            arrayOf<Pair<String, Any?>>(
                "source" to paywallFragmentRequest.source,
                "paywallId" to paywallId,
                "filter" to paywallFragmentRequest.filterId,
            )
        // Written after copyInto, so these three entries replace any keys of the same name already
        // in data.
        for (pair in dataItems) {
            data[pair.first] = pair.second
        }
        EventBox.track(name, data, payloadCopy)
    }

    /**
     * Handle click on Switch
     * @param checked - Current switch status
     */
    fun onSwitchChange(checked: Boolean) {
        viewModelScope.launch {
            _uiState.update {
                // Only the flag changes. startPurchase reads it at purchase time, so toggling
                // after loading needs no new query.
                it.copy(trialOptionSelected = checked)
            }
        }
    }

    fun restoreStateHandled() {
        viewModelScope.launch {
            // The UI calls this after showing a restore result so that the same result is not
            // shown again.
            _restoreState.value = RestoreState.Idle
        }
    }

    fun restoreSubscription() {
        viewModelScope.launch {
            // Loading is published before the sync suspends, so the UI can show progress.
            _restoreState.value = RestoreState.Loading

            val syncResult = PayBoxInstance.sync(SyncType.SUBS)

            // Determine the outcome based on the result
            val resultState =
                when (syncResult) {
                    is SyncResult.SyncSuccess -> RestoreState.Result(isRestored = syncResult.subscriptionData.isValidSubscription())
                    is SyncResult.SyncFailed -> RestoreState.Result(isRestored = false)
                }

            // Logged before the state changes. The result is true only when the sync succeeded and
            // returned a valid subscription; a failed sync and a successful sync without one both
            // log false.
            EventBox.sendEvent(
                eventName = "proRestore",
                values = *arrayOf("result" to resultState.isRestored),
            )

            // Update state
            _restoreState.value = resultState
        }
    }

    /**
     * Start the purchase process for a subscription product.
     *
     * Finds the loaded product matching the selected option, logs the continue event, launches the purchase flow
     * and publishes its result.
     *
     * @param activity The activity used to launch the purchase flow.
     */
    fun startPurchase(activity: Activity) {
        viewModelScope.launch {
            val trickyProductInfo = resolveProductInfo(this@TrickyPaywallViewModel)

            // Reads the current snapshot. If products are still Idle or the query failed, the
            // chain below yields null and the purchase does not start.
            val productDetailData = (_uiState.value.productListState as? ProductQueryState.Loaded)?.queryResult

            val productDetailItems =
                if (productDetailData is ProductResult.Success) {
                    productDetailData.productDetailData.products
                } else {
                    null
                } ?: return@launch

            // Reset to Idle status
            _uiState.update {
                // isPurchasing reads true from this point until the result is stored at the end of
                // this coroutine.
                it.copy(
                    purchaseResultState = PurchaseState.Idle,
                )
            }

            // Example: with the switch on, productIdWithTrial is bought; with it off,
            // productIdWithoutTrial is bought.
            val productId =
                if (_uiState.value.trialOptionSelected) {
                    trickyProductInfo.productIdWithTrial
                } else {
                    trickyProductInfo.productIdWithoutTrial
                }

            // If the chosen id was not returned by the query, the coroutine ends here and
            // purchaseResultState stays Idle.
            val productDetailItem = productDetailItems.find { it.productId == productId } ?: return@launch

            // Logged in a child coroutine so that logging does not delay the purchase launch.
            launch {
                EventBox.sendProEvent(
                    ProEvent.ProContinue(
                        source = paywallFragmentRequest.source,
                        paywallId = paywallId,
                        filter = paywallFragmentRequest.filterId,
                        testId = paywallFragmentRequest.paywallTestData?.testId,
                        testGroup = paywallFragmentRequest.paywallTestData?.testGroup,
                        eventData = paywallFragmentRequest.paywallTestData?.eventData?.toMap(),
                        productId = productDetailItem.productId,
                    ),
                )
            }

            // sessionCount waits for the first value of the session flow; a null session or count
            // gives null.
            val clientPurchaseRequest =
                ClientPurchaseRequest(
                    productDetailItem = productDetailItem,
                    metadata =
                        ClientPurchaseRequestMetadata(
                            mmpID = this@TrickyPaywallViewModel.mmpID.value,
                            purchaseSource = paywallFragmentRequest.source,
                            sessionCount = EventBox.sessionFlow().first()?.sessionCount?.toInt(),
                            paywallID = paywallId,
                            testID = paywallFragmentRequest.paywallTestData?.testId,
                            testGroupID = paywallFragmentRequest.paywallTestData?.testGroup,
                            filter = paywallFragmentRequest.filterId,
                        ),
                )

            // Suspends until the billing flow launched from this activity returns a result.
            val result =
                PayBoxInstance.purchase(
                    activity,
                    clientPurchaseRequest,
                )

            // Only a success records the pro success event; every result, failures included, is
            // stored below.
            if (result is PurchaseResult.Success) {
                trackProSuccess()
            }

            _uiState.update {
                it.copy(
                    purchaseResultState = PurchaseState.Result2(result),
                )
            }
        }
    }

    /**
     * Runs in its own coroutine and reads the first subscription value. A missing product id or
     * invoice token is logged as "unknown".
     */
    private fun trackProSuccess() {
        viewModelScope.launch {
            val subscriptionData = PayBoxInstance.subscriptionsFlow.first()
            EventBox.sendProEvent(
                proEvent =
                    ProEvent.ProSuccess(
                        source = paywallFragmentRequest.source,
                        paywallId = paywallId,
                        productId = subscriptionData?.productId ?: "unknown",
                        token = subscriptionData?.invoiceToken ?: "unknown",
                        filter = paywallFragmentRequest.filterId,
                        testId = paywallFragmentRequest.paywallTestData?.testId,
                        testGroup = paywallFragmentRequest.paywallTestData?.testGroup,
                        eventData = paywallFragmentRequest.paywallTestData?.eventData?.toMap(),
                    ),
            )
        }
    }
}
