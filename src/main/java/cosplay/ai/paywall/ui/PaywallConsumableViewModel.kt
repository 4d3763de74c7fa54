/*
 * Backs a paywall for three one-time in-app products through the PayBoxInstance billing singleton,
 * exposing each piece of state as a read-only StateFlow over a MutableStateFlow. Construction
 * calls refresh, which resets both status flows to LOADING and starts three coroutines: a billing
 * reconnect, a product query that fills products and productsStatus, and a collector that turns an
 * Unavailable connection state into an ERROR status. purchase builds a request tagged with
 * session, install-attribution and paywallData details and maps the outcome into purchaseState,
 * while restore runs a sync into restoreState. paywallData is read inside the purchase coroutine,
 * so it needs to be set before purchase is called.
 */
package cosplay.ai.paywall.ui

import android.app.Activity
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ids.StringIds
import products.ProductRepository
import com.appsflyer.AppsFlyerLib
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.PurchaseResult
import com.elvalia.payboxlib.SyncType
import com.elvalia.payboxlib.client.connection.ConnectionState
import com.elvalia.payboxlib.client.product.ProductDetailItem
import com.elvalia.payboxlib.client.product.ProductResult
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.QueryProductInfo
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequestMetadata
import cosplay.ai.core.base.network.Status
import cosplay.ai.core.base.ui.BaseViewModel
import cosplay.ai.core.event.UserEventData
import cosplay.ai.core.event.facebook.FacebookEventSender
import cosplay.ai.paywall.data.PaywallData
import cosplay.ai.paywall.event.PaywallRevenueParams
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.remoteconfig.RemoteConfigViewModel
import net.elvalia.analyticslib.eventbox.EventBox
import paystate.PlayBillingState
import paystate.ProductState
import paystate.toPurchaseResult
import app.logging.ErrorReporter

class PaywallConsumableViewModel @Inject constructor(
    val appContext: Context,
    eventProvider: UserEventData,
    val consumableInfoListProvider: ProductRepository,
    val facebookEventSender: FacebookEventSender,
    val remoteConfigViewModel: RemoteConfigViewModel,
) : BaseViewModel() {
    /**
     * Sent as the paywallID of every purchase request made here.
     */
    val featureName = "animateDiff"

    /**
     * purchase reads the purchase source and filter from this; while it is null both go into the
     * request as null.
     */
    var paywallData: PaywallData? = null
    val paywallEventSender: PaywallRevenueParams = PaywallRevenueParams(remoteConfigViewModel)

    /**
     * Holds the last successful, non-empty query result and stays null until one arrives; a later
     * error or empty result leaves a previous value in place.
     */
    private val products: MutableStateFlow<ProductResult?> = MutableStateFlow(null)
    val productsFlow: StateFlow<ProductResult?> = products

    /**
     * Starts at Loading, is overwritten at the start of each purchase, and then holds that
     * purchase's outcome.
     */
    private val purchaseState: MutableStateFlow<ProductState> = MutableStateFlow(ProductState.Loading)
    val purchaseStateFlow: StateFlow<ProductState> = purchaseState

    private val restoreState: MutableStateFlow<PlayBillingState> = MutableStateFlow(PlayBillingState.Loaded)
    val restoreStateFlow: StateFlow<PlayBillingState> = restoreState

    /**
     * Only refresh (LOADING) and the connection collector (ERROR) write this here.
     */
    val connectionStatus: MutableStateFlow<Status> = MutableStateFlow(Status.LOADING)
    val connectionStatusFlow: StateFlow<Status> = connectionStatus
    val productsStatus: MutableStateFlow<Status> = MutableStateFlow(Status.LOADING)
    val productsStatusFlow: StateFlow<Status> = productsStatus

    var productDetailsList: ArrayList<ProductDetailItem>? = null

    /**
     * Running refresh on construction means the flows start filling before any screen collects
     * them.
     */
    init {
        refresh()
    }

    fun purchase(
        activity: Activity,
        productDetails: ProductDetailItem,
    ) {
        viewModelScope.launch {
            purchaseState.value = ProductState.Failed

            // Suspends until the analytics session flow emits, then uses only that first value's
            // session count.
            val sessionCount = EventBox.sessionFlow().first().sessionCount.toInt()
            val appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(appContext)

            val purchaseSource = paywallData?.ref
            val testId = ""
            val testGroupId = ""
            val filter = paywallData?.filter

            val clientPurchaseRequest = ClientPurchaseRequest(
                productDetailItem = productDetails,
                metadata = ClientPurchaseRequestMetadata(
                    mmpID = appsFlyerId,
                    purchaseSource = purchaseSource,
                    sessionCount = sessionCount,
                    paywallID = featureName,
                    testID = testId,
                    testGroupID = testGroupId,
                    filter = filter,
                ),
            )

            // Suspends until the billing flow returns a result for this request.
            val result = PayBoxInstance.purchase(activity, clientPurchaseRequest)
            val productId = productDetails.productId

            // Only InAppSuccess counts as bought and yields Subscribed with the product id; a
            // cancel and every other result, including other Success kinds, become Empty.
            val newPurchaseState = when (result) {
                is PurchaseResult.Success.InAppSuccess -> {
                    ProductState.Subscribed(productId)
                }
                is PurchaseResult.Canceled -> {
                    ProductState.Empty
                }
                else -> ProductState.Empty
            }
            purchaseState.value = newPurchaseState
        }
    }

    fun restore() {
        viewModelScope.launch {
            // Navigate is the state while the sync runs; the mapped sync result then replaces it.
            restoreState.value = PlayBillingState.Navigate
            // Syncs with SyncType.SUBS and maps the result through toPurchaseResult.
            val result = PayBoxInstance.sync(SyncType.SUBS)
            restoreState.value = result.toPurchaseResult()
        }
    }

    fun refresh() {
        // Both statuses return to LOADING synchronously, before any of the coroutines below can
        // report.
        connectionStatus.value = Status.LOADING
        productsStatus.value = Status.LOADING

        // reconnect billing client
        viewModelScope.launch {
            PayBoxInstance.reconnect()
        }

        // query products async
        viewModelScope.launch {
            // The three product ids are read from string resources and queried together as IN_APP.
            val coinKeys = arrayListOf<QueryProductInfo>(
                QueryProductInfo(consumableInfoListProvider.context.getString(StringIds.AnimateVideo1), ProductType.IN_APP),
                QueryProductInfo(consumableInfoListProvider.context.getString(StringIds.AnimateVideo2), ProductType.IN_APP),
                QueryProductInfo(consumableInfoListProvider.context.getString(StringIds.AnimateVideo3), ProductType.IN_APP),
            )

            when (val productQueryResult = PayBoxInstance.queryProducts(coinKeys)) {
                is ProductResult.Error -> {
                    ErrorReporter.reportError(IllegalStateException("ProductQueryResult Error"))
                    productsStatus.value = Status.ERROR
                }
                is ProductResult.Success -> {
                    // A successful but empty response is reported and treated like an error, and
                    // products keeps its previous value.
                    if (productQueryResult.productDetailData.products.isEmpty()) {
                        ErrorReporter.reportError(IllegalStateException("ProductQueryResult Empty"))
                        productsStatus.value = Status.ERROR
                    }
                    else {
                        // The status is set before products, so a productsStatus collector can see
                        // SUCCESS just before productsFlow updates.
                        productsStatus.value = Status.SUCCESS
                        products.value = productQueryResult
                    }
                }
            }
        }

        // listen connection state
        viewModelScope.launch {
            val connectionState = PayBoxInstance.connectionState
            // This collector runs for the life of viewModelScope, and each refresh call starts one
            // more alongside earlier ones.
            connectionState.collectLatest {
                when (it) {
                    is ConnectionState.Unavailable -> {
                        // Only Unavailable is acted on, reporting its code; every other state
                        // leaves connectionStatus unchanged.
                        ErrorReporter.reportError(IllegalStateException("ClientConnectionState.Unavailable: Code: ${it.code}"))
                        connectionStatus.value = Status.ERROR
                    }
                    else -> Unit
                }
            }
        }
    }
}
