/*
 * Backs a paywall screen: it loads billing products chosen by the request's purchase type, path
 * type and weekly-trial flag, runs purchases and subscription restores through PayBoxInstance, and
 * logs revenue events. Results reach the UI only through StateFlows: product status and result,
 * purchase state, restore state and connection status. initialize() must run first; it starts
 * onboarding segment setup and calls refresh(), which resets both status flows to LOADING before
 * starting the reconnect, the product query and the connection watcher as separate coroutines.
 * Every request value is read from the single CosplayPaywallRequestData passed in at construction.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.ViewModelInitializer
import products.ProductRepository
import paystate.PlayBillingState
import paystate.PaywallUiEvent
import paystate.toProductState
import paystate.toPurchaseResult
import com.appsflyer.AppsFlyerLib
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.SyncType
import com.elvalia.payboxlib.client.connection.ConnectionState
import com.elvalia.payboxlib.client.product.ProductDetailItem
import com.elvalia.payboxlib.client.product.ProductResult
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.QueryProductInfo
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequestMetadata
import cosplay.ai.core.base.network.Status
import cosplay.ai.core.event.UserEventData
import cosplay.ai.core.event.facebook.FacebookEventSender
import cosplay.ai.paywall.event.PaywallEvent
import cosplay.ai.paywall.event.PaywallRevenueParams
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PurchaseType
import cosplay.ai.paywall.ui.paywallvariant.manager.model.CosplayPaywallRequestData
import app.userprefs.UserPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.remoteconfig.RemoteConfigViewModel
import net.elvalia.analyticslib.eventbox.EventBox
import app.logging.ErrorReporter

/**
 * Collaborators are passed in so that tests can supply their own, while getInitializer builds the
 * production set from the Application.
 */
class CosplayPaywallViewModel(
    private val appContext: Context,
    eventProvider: UserEventData,
    val subsInfoListProvider: ProductRepository,
    private val facebookEventSender: FacebookEventSender,
    private val remoteConfigViewModel: RemoteConfigViewModel,
    private val defaultPaywallRequestData: CosplayPaywallRequestData
) : ViewModel() {

    /**
     * Public so that the screen can send its own paywall analytics through the same event helper.
     */
    val paywallEvent = PaywallEvent(eventProvider)
    /**
     * Builds the parameter map sent with each Facebook pro event, drawing its values from the
     * remote config view model.
     */
    private val paywallEventParams = PaywallRevenueParams(remoteConfigViewModel)

    /** The request this paywall was opened with. */
    val paywallRequestData get() = defaultPaywallRequestData

    /** The products the screen shows, in query order (null where fewer came back). */
    var productDetailsList: List<ProductDetailItem?>? = null

    /**
     * Holds the last successful non-empty query result only, so an error or an empty reply on a
     * later refresh keeps the earlier product list here.
     */
    private val productsState =
        MutableStateFlow<ProductResult?>(null)

    val productsStateFlow: StateFlow<ProductResult?> = productsState

    /**
     * Starts at SubsInfoStateType, moves to PurchaseLoading when a purchase starts, then to the
     * state mapped from the billing result.
     */
    private val purchaseState =
        MutableStateFlow<PaywallUiEvent>(PaywallUiEvent.SubsInfoStateType)

    val purchaseStateFlow: StateFlow<PaywallUiEvent> = purchaseState

    /**
     * Starts at Loaded and is changed only by restore().
     */
    private val restoreState =
        MutableStateFlow<PlayBillingState>(PlayBillingState.Loaded)

    val restoreStateFlow: StateFlow<PlayBillingState> = restoreState

    /**
     * Kept so that each refresh cancels the previous connection collector instead of stacking a
     * second one.
     */
    private var connectionStateJob: Job? = null

    private val connectionStatus = MutableStateFlow(Status.LOADING)
    val connectionStatusFlow: StateFlow<Status> = connectionStatus

    private val productsStatus = MutableStateFlow(Status.LOADING)
    val productsStatusFlow: StateFlow<Status> = productsStatus

    /**
     * Reads the LTV through the RemoteConfigViewModel class itself, not through the instance
     * injected above.
     */
    fun getRemoteConfigValue() = RemoteConfigViewModel.getLtvInUsd()

    /**
     * The segment setup runs in its own coroutine, so refresh() starts without waiting for it.
     */
    fun initialize() {
        viewModelScope.launch {
            if (defaultPaywallRequestData.paywallOrigin == PaywallOrigin.ONBOARDING) {
                paywallEvent.initSegment(appContext)
            }
        }

        refresh()
    }

    /**
     * The metadata is gathered inside the coroutine because the session count has to be read from
     * a flow.
     */
    fun purchaseProduct(activity: Activity, productDetails: ProductDetailItem) {
        viewModelScope.launch {
            // Set before any suspending call, so the UI shows loading while the session count and
            // the purchase are awaited.
            purchaseState.value = PaywallUiEvent.PurchaseLoading

            // first() suspends until the session flow emits, so the purchase does not start before
            // a session exists.
            val sessionCount = EventBox.sessionFlow().first().sessionCount.toInt()
            val appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(appContext)
            val paywallID = defaultPaywallRequestData.paywallID.paywallID
            val originID = defaultPaywallRequestData.paywallOrigin.originId
            val filterID = defaultPaywallRequestData.filterID

            // Test identifiers are only sent for onboarding paywalls whose price test has no winner yet
            val testGroupID = if(defaultPaywallRequestData.paywallOrigin == PaywallOrigin.ONBOARDING)
                // For example, an onboarding paywall whose price test has isWinner false and
                // testGroupID "B" sends "B"; the same test with isWinner true sends a blank value,
                // as does any other origin.
                if(defaultPaywallRequestData.paywallTestCountryPrice?.isWinner == true) ""
                else defaultPaywallRequestData.paywallTestCountryPrice?.testGroupID.orEmpty()
            else ""

            val testId = if(defaultPaywallRequestData.paywallOrigin == PaywallOrigin.ONBOARDING)
                if(defaultPaywallRequestData.paywallTestCountryPrice?.isWinner == true) ""
                else defaultPaywallRequestData.paywallTestCountryPrice?.testId.orEmpty()
            else ""


            // Ties the purchase to its attribution ID, session, paywall, price test and filter for
            // whatever reads it on the billing side.
            val clientPurchaseRequestMetadata = ClientPurchaseRequestMetadata(
                mmpID = appsFlyerUID,
                purchaseSource = originID,
                sessionCount = sessionCount,
                paywallID = paywallID,
                testGroupID = testGroupID,
                testID = testId,
                filter = filterID
            )
            val clientPurchaseRequest = ClientPurchaseRequest(
                productDetails,
                clientPurchaseRequestMetadata
            )

            // The purchase suspends until the billing flow finishes, then its result is mapped to
            // a UI event.
            purchaseState.value =
                PayBoxInstance.purchase(activity, clientPurchaseRequest).toProductState()
        }
    }

    /**
     * Can be called again to retry; every call repeats the full reset, reconnect, query and watch
     * sequence.
     */
    fun refresh() {
        // Both statuses go back to LOADING first, so the UI drops any earlier ERROR before the new
        // attempts report.
        connectionStatus.value = Status.LOADING
        productsStatus.value = Status.LOADING

        // The reconnect and the product query run in separate coroutines, so the query is not held
        // back until the reconnect finishes.
        viewModelScope.launch {
            PayBoxInstance.reconnect()
        }
        viewModelScope.launch {
            // Consumables query one IN_APP product, the flux video one for PATH_FLUX_VIDEO and the
            // general one otherwise; subscriptions take their list from the repository.
            val productList = if(defaultPaywallRequestData.purchaseType == PurchaseType.CONSUMABLE){
                when(defaultPaywallRequestData.paywallPathType) {
                    PaywallPathType.PATH_FLUX_VIDEO -> {
                        listOf(
                            QueryProductInfo(
                                productId = subsInfoListProvider.getFluxVideoProductId(),
                                productType = ProductType.IN_APP
                            )
                        )
                    }
                    else -> {
                        listOf(
                            QueryProductInfo(
                                productId = subsInfoListProvider.getConsumableProductId(),
                                productType = ProductType.IN_APP
                            )
                        )
                    }
                }
            } else {
                // Weekly-trial products are chosen with the price test, so the test's country
                // pricing can change which IDs are queried.
                if(defaultPaywallRequestData.paywallUiData.isWeeklyTrial) {
                    subsInfoListProvider.getWeeklyTrialProducts(
                            defaultPaywallRequestData.paywallTestCountryPrice
                    )
                } else {
                    subsInfoListProvider.getSubscriptionProducts()
                }
            }

            // The product query suspends here, and its result sets productsStatus to ERROR or
            // SUCCESS.
            when (val result = PayBoxInstance.queryProducts(productList)) {
                is ProductResult.Error -> {
                    ErrorReporter.reportError(IllegalStateException("ProductQueryResult Error"))
                    productsStatus.value = Status.ERROR
                }

                is ProductResult.Success -> {
                    // A success with no products counts as an error, so the screen never shows an
                    // empty product list as loaded.
                    if(result.productDetailData.products.isEmpty()) {
                        ErrorReporter.reportError(IllegalStateException("ProductQueryResult Empty"))
                        productsStatus.value = Status.ERROR
                    } else {
                        // The status is set before the result, so a collector that sees SUCCESS
                        // may still read the earlier productsState value for a moment.
                        productsStatus.value = Status.SUCCESS
                        productsState.value = result
                    }
                }
            }
        }

        // Cancelled before the new collector starts, so only one collector is ever running.
        connectionStateJob?.cancel()
        connectionStateJob = viewModelScope.launch {
            // Connection status leaves LOADING only when the client reports Unavailable. Other
            // states are ignored here, and the collector lives until the next refresh or until the ViewModel is cleared.
            PayBoxInstance.getConnectionState().collectLatest { state ->
                if (state is ConnectionState.Unavailable) {
                    ErrorReporter.reportError(
                        IllegalStateException("ClientConnectionState.Unavailable: Code: ${state.code}")
                    )
                    connectionStatus.value = Status.ERROR
                }
            }
        }
    }

    /**
     * Syncs subscriptions only; consumables are not part of this sync.
     */
    fun restore() {
        viewModelScope.launch {
            // Navigate is shown while the sync runs, and the mapped sync result then replaces it.
            restoreState.value = PlayBillingState.Navigate
            val restoreResult = PayBoxInstance.sync(SyncType.SUBS)
            restoreState.value = restoreResult.toPurchaseResult()
        }
    }

    /**
     * Sent only for subscription paywalls; the same check guards the other two pro events.
     */
    fun logProContinue() {
        if(defaultPaywallRequestData.purchaseType != PurchaseType.SUBSCRIPTION) return
        val params = paywallEventParams.buildRevenueParams()
        facebookEventSender.sendEvent("proContinue",params)
    }

    fun logProSuccess() {
        if(defaultPaywallRequestData.purchaseType != PurchaseType.SUBSCRIPTION) return
        val params = paywallEventParams.buildRevenueParams()
        facebookEventSender.sendEvent("proSuccess",params)
    }

    fun logProView() {

        if(defaultPaywallRequestData.purchaseType != PurchaseType.SUBSCRIPTION) return
        val params = paywallEventParams.buildRevenueParams()
        facebookEventSender.sendEvent("proView",params)

    }

    /**
     * Builds the view model from the Application in CreationExtras, with fresh helper instances
     * for every view model created.
     */
    companion object {
        fun getInitializer(defaultPaywallRequestData:CosplayPaywallRequestData) = ViewModelInitializer(CosplayPaywallViewModel::class.java) {
            // The double bang throws if the factory did not supply the Application in
            // CreationExtras.
            val application = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!
            CosplayPaywallViewModel(
                application.applicationContext,
                UserEventData(application),
                ProductRepository(application, UserPreferences(application.applicationContext)),
                FacebookEventSender(application),
                RemoteConfigViewModel(),
                defaultPaywallRequestData
            )
        }
    }
}
