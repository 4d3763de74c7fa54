/*
 * Backs the modern paywall screen. At creation it reconnects billing, queries the two subscription
 * products and watches billing availability, all into one UI state flow. A restore flow exposes
 * its own state, and a purchase flow exposes its result through the UI state. The trial flag set
 * by the selection methods decides which product startPurchase buys, and a purchase is only
 * possible once the product query has loaded successfully. Analytics events are sent when the
 * screen is shown, when a purchase starts and when a purchase succeeds.
 */
package com.elvalia.paywalllib.paywalls.modern

import android.app.Activity
import com.elvalia.paywalllib.PaywallLibSettings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.ViewModelInitializer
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
import eventdata.EventMapHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.ProEvent

internal class ModernPaywallViewModel(
    private val paywallFragmentRequest: ModernPaywallFragmentRequest,
) : ViewModel() {

    // No MMP ID is provided; purchase requests carry null.
    private val mmpID: String? by lazy { null }

    companion object {

        /**
         * Lets the fragment build this ViewModel with its request, since the class has no
         * no-argument constructor.
         */
        fun initializer(fragmentRequest: ModernPaywallFragmentRequest) =
            ViewModelInitializer(ModernPaywallViewModel::class.java) {
                ModernPaywallViewModel(fragmentRequest)
            }

        /**
         * Returns the modern paywall product info of the fragment request, falling back to the
         * one in the library config.
         *
         * Throws [IllegalStateException] if the library is not initialized or no product info is defined.
         */
        fun resolveProductInfo(viewModel: ModernPaywallViewModel): PaywallProductInfo.ModernPaywallProductInfo {
            return viewModel.paywallFragmentRequest.paywallProductInfo ?: run {
                // Callers run this inside viewModelScope coroutines, so a missing config or
                // product info throws there and not when the ViewModel is built.
                val config = PaywallLibSettings.config
                    ?: error("Please make sure to call PaywallLib.initialize() in your application.")
                config.modernInfo
                    ?: error("You should define modernPaywallProductInfo in your application class.")
            }
        }
    }

    // ui state
    private val mutableUiState = MutableStateFlow(ModernPaywallViewState())
    val uiState = mutableUiState.asStateFlow()

    private var connectionStateJob: Job? = null

    /**
     * Restore runs from Idle (nothing pending) to Loading (sync running) to Restored, and back to
     * Idle.
     */
    private val mutableRestoreState = MutableStateFlow<ModernPaywallState>(ModernPaywallState.Idle.INSTANCE)
    val restoreState = mutableRestoreState.asStateFlow()

    // loading state
    val isLoading: Boolean
        get() = uiState.value.purchaseResultState is PurchaseState.Idle

    /**
     * Runs once per ViewModel instance, so ProView is sent once per paywall shown, not on every
     * configuration change.
     */
    init {
        loadInitialData()
        val testData = paywallFragmentRequest.paywallTestData
        EventBox.sendProEvent(
            ProEvent.ProView(
                paywallFragmentRequest.source,
                "pModern",
                paywallFragmentRequest.filterId,
                testData?.testId,
                testData?.testGroup,
                testData?.eventData?.toMap(),
            )
        )
    }

    /**
     * Starts three independent coroutines with no ordering between them; each call starts a new
     * connection-state collector.
     */
    fun loadInitialData() {
        // Reconnect billing client.
        viewModelScope.launch {
            PayBoxInstance.reconnect()
        }

        // Load product infos.
        viewModelScope.launch {
            val productInfo = resolveProductInfo(this@ModernPaywallViewModel)

            // The product list passes through Loading before the query, so the UI never shows
            // stale results from an earlier call.
            mutableUiState.update { oldState ->
                oldState.copy(productListState = ProductQueryState.Loading)
            }

            // Create product query data.
            val queryProductList = arrayListOf(
                QueryProductInfo(
                    productId = productInfo.productIdWithTrial,
                    productType = ProductType.SUBSCRIPTION,
                ),
                QueryProductInfo(
                    productId = productInfo.productIdWithoutTrial,
                    productType = ProductType.SUBSCRIPTION,
                ),
            )

            val productQueryResult = PayBoxInstance.queryProducts(queryProductList)

            // Any query result, failed ones included, is wrapped in Loaded; startPurchase accepts
            // only a ProductResult.Success inside it.
            mutableUiState.update { oldState ->
                oldState.copy(productListState = ProductQueryState.Loaded(queryResult = productQueryResult))
            }
        }

        // Check billing availability.
        connectionStateJob?.cancel()
        connectionStateJob = viewModelScope.launch {
            // collectLatest keeps running until the next load or the end of viewModelScope, so
            // isBillingUnavailable follows every later change of connection state.
            PayBoxInstance.getConnectionState().collectLatest { connectionState ->
                mutableUiState.update { oldState ->
                    oldState.copy(isBillingUnavailable = connectionState is ConnectionState.Unavailable)
                }
            }
        }
    }

    /**
     * Sends an event whose data carries the fixed paywall id "pModern" along with the request's
     * source and filter id.
     */
    fun trackEvent(name: String) {
        val eventData = emptyMap<String, Any>()
        val payload = MapHelper.emptyPayload(name, "eventName", eventData, "eventData", "payload")
        val data = LinkedHashMap<String, Any?>()
        val mergedData = EventMapHelper.combine(data, eventData, payload)
        val pairs = arrayOf<Pair<String, Any?>>(
            "source" to paywallFragmentRequest.source,
            "paywallId" to "pModern",
            "filter" to paywallFragmentRequest.filterId,
        )
        // The source, paywallId and filter entries go into data after the merge call, just before
        // data is passed on with the merged result.
        for (pair in pairs) {
            data[pair.first] = pair.second
        }
        EventBox.track(name, data, mergedData)
    }

    /**
     * This, onTrialProductSelected and onSwitchChange only set trialOptionSelected, which
     * startPurchase reads to pick productIdWithTrial when true and productIdWithoutTrial when
     * false.
     */
    fun onNonTrialProductSelected() {
        viewModelScope.launch {
            mutableUiState.update { oldState ->
                oldState.copy(trialOptionSelected = false)
            }
        }
    }

    fun onTrialProductSelected() {
        viewModelScope.launch {
            mutableUiState.update { oldState ->
                oldState.copy(trialOptionSelected = true)
            }
        }
    }

    fun onSwitchChange(checked: Boolean) {
        viewModelScope.launch {
            mutableUiState.update { oldState ->
                oldState.copy(trialOptionSelected = checked)
            }
        }
    }

    /**
     * Putting Idle back means the next Restored differs from the current value, and StateFlow
     * delivers only values unequal to the current one.
     */
    fun restoreStateHandled() {
        viewModelScope.launch {
            mutableRestoreState.value = ModernPaywallState.Idle.INSTANCE
        }
    }

    fun restoreSubscription() {
        viewModelScope.launch {
            // Loading marks the restore as running while the sync suspends.
            mutableRestoreState.value = ModernPaywallState.Loading.INSTANCE
            // Sync subscriptions.
            val syncResult = PayBoxInstance.sync(SyncType.SUBS)

            val state = when (syncResult) {
                is SyncResult.SyncFailed -> {
                    // A failed sync is reported as a non-pro user rather than as an error state.
                    ModernPaywallState.Restored(false)
                }

                is SyncResult.SyncSuccess -> {
                    ModernPaywallState.Restored(syncResult.subscriptionData.isValidSubscription())
                }
            }

            // The analytics event carries the same isUserPro value the UI is about to receive.
            EventBox.sendEvent("proRestore", "result" to state.isUserPro)
            mutableRestoreState.value = state
        }
    }

    /**
     * Buys the trial or non-trial subscription, as trialOptionSelected says, and publishes the
     * outcome as PurchaseState.Completed.
     */
    fun startPurchase(activity: Activity) {
        viewModelScope.launch {
            val productInfo = resolveProductInfo(this@ModernPaywallViewModel)
            // Exits with the purchase state untouched if products are still loading or the query
            // failed.
            val productList = ((uiState.value.productListState as? ProductQueryState.Loaded)
                ?.queryResult as? ProductResult.Success)
                ?.productDetailData
                ?.products ?: return@launch

            // Idle marks a purchase in progress, and isLoading is true exactly while
            // purchaseResultState is Idle.
            mutableUiState.update { oldState ->
                oldState.copy(purchaseResultState = PurchaseState.Idle)
            }

            // For example, with the switch checked, trialOptionSelected is true and
            // productIdWithTrial is looked up in the loaded items.
            val productId = if (uiState.value.trialOptionSelected) {
                productInfo.productIdWithTrial
            } else {
                productInfo.productIdWithoutTrial
            }

            // The chosen id must be among the items the query returned.
            val productDetailItem = productList.find { it.productId == productId } ?: return@launch

            // A child coroutine, so sending ProContinue does not hold up the purchase launch
            // below.
            launch {
                val testData = paywallFragmentRequest.paywallTestData
                EventBox.sendProEvent(
                    ProEvent.ProContinue(
                        paywallFragmentRequest.source,
                        "pModern",
                        paywallFragmentRequest.filterId,
                        testData?.testId,
                        testData?.testGroup,
                        testData?.eventData?.toMap(),
                        productDetailItem.productId,
                    )
                )
            }

            // The metadata session count is the first value of EventBox's session flow, converted
            // to Int, and is null when that value or its count is null.
            val clientPurchaseRequest = ClientPurchaseRequest(
                productDetailItem = productDetailItem,
                metadata = ClientPurchaseRequestMetadata(
                    mmpID = mmpID,
                    purchaseSource = paywallFragmentRequest.source,
                    sessionCount = EventBox.sessionFlow().first()?.sessionCount?.toInt(),
                    paywallID = "pModern",
                    testID = paywallFragmentRequest.paywallTestData?.testId,
                    testGroupID = paywallFragmentRequest.paywallTestData?.testGroup,
                    filter = paywallFragmentRequest.filterId
                ),
            )

            // Suspends until the billing flow returns a result for this activity.
            val purchaseResult = PayBoxInstance.purchase(
                activity,
                clientPurchaseRequest
            )

            if (purchaseResult is PurchaseResult.Success) {
                viewModelScope.launch {
                    // Takes the first value of the subscriptions flow; a null value makes product
                    // id and invoice token "unknown" in ProSuccess.
                    val subscriptionData = PayBoxInstance.subscriptionsFlow.first()
                    val testData = paywallFragmentRequest.paywallTestData
                    EventBox.sendProEvent(
                        ProEvent.ProSuccess(
                            paywallFragmentRequest.source,
                            "pModern",
                            subscriptionData?.productId ?: "unknown",
                            subscriptionData?.invoiceToken ?: "unknown",
                            paywallFragmentRequest.filterId,
                            testData?.testId,
                            testData?.testGroup,
                            testData?.eventData?.toMap(),
                        )
                    )
                }
            }

            // Set for every outcome that reaches this point, successes and failures alike, which
            // makes isLoading false again.
            mutableUiState.update { oldState ->
                oldState.copy(purchaseResultState = PurchaseState.Completed(purchaseResult = purchaseResult))
            }
        }
    }
}
