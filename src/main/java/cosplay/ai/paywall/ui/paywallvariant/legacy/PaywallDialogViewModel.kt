/*
 * Keeps a paywall dialog's state in state flows and sends its revenue events to Facebook.
 * Products, subscription info, billing availability and the two load statuses each sit in their
 * own flow. reload resets both statuses to LOADING and then starts three separate loading
 * coroutines. The three log methods send an event with revenue parameters taken from remote
 * config.
 */
package cosplay.ai.paywall.ui.paywallvariant.legacy

import android.content.Context

import androidx.lifecycle.viewModelScope

import products.ProductRepository

import com.elvalia.payboxlib.client.product.ProductDetailItem

import cosplay.ai.core.base.network.Status
import cosplay.ai.core.base.ui.BaseViewModel
import cosplay.ai.core.event.UserEventData
import cosplay.ai.core.event.facebook.FacebookEventSender
import cosplay.ai.paywall.data.PaywallData
import cosplay.ai.paywall.event.PaywallEvent
import cosplay.ai.paywall.event.PaywallRevenueParams

import app.remoteconfig.RemoteConfigViewModel
import com.elvalia.payboxlib.client.product.ProductResult

import paystate.PaywallUiEvent
import paystate.PlayBillingState

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PaywallDialogViewModel @Inject constructor(
    val appContext: Context,
    eventProvider: UserEventData,
    val subsInfoListProvider: ProductRepository,
    val facebookEventSender: FacebookEventSender,
    val remoteConfigViewModel: RemoteConfigViewModel
) : BaseViewModel() {

    var paywallData: PaywallData? = null
    var productDetailItems: List<ProductDetailItem?>? = null

    /**
     * Built from the constructor's eventProvider, which is not kept as a field.
     */
    val paywallEvent = PaywallEvent(eventProvider)
    var paywallVariant: String = "weeklyYearlyWithToggle"
    val paywallRevenueParams = PaywallRevenueParams(remoteConfigViewModel)

    internal val productFlowSource = MutableStateFlow<ProductResult?>(null)
    /**
     * This is the same object as productFlowSource, not a read-only view, so code holding
     * productFlow can also set its value; the three flows below follow the same pattern.
     */
    val productFlow = productFlowSource

    internal val subsInfoState = MutableStateFlow<PaywallUiEvent>(PaywallUiEvent.SubsInfoStateType)
    val subsInfoStateFlow = subsInfoState

    internal val playBillingState = MutableStateFlow<PlayBillingState>(PlayBillingState.Loaded)
    val playBillingStateFlow = playBillingState

    internal val productStatus = MutableStateFlow(Status.LOADING)
    val productStatusFlow = productStatus

    internal val subsStatus = MutableStateFlow(Status.LOADING)
    val subsStatusFlow = subsStatus

    var isFirstLoad = true


    /**
     * The statuses are set before the launches so observers see LOADING first. The three
     * coroutines run in viewModelScope independently, so their finishing order is not fixed, and
     * they are cancelled when the view model is cleared.
     */
    fun reload() {
        productStatus.value = Status.LOADING
        subsStatus.value = Status.LOADING
        viewModelScope.launch { reconnect() }
        viewModelScope.launch { loadProducts() }
        viewModelScope.launch { loadPlayBillingAvailability() }
    }


    /** The daily-limit upgrade sells subscriptions. */
    val isSubscription = true

    // Revenue events go to Facebook as on the other paywalls.
    fun logProView() = facebookEventSender.sendEvent("proView", paywallRevenueParams.buildRevenueParams())

    /**
     * The revenue parameters are built anew on each call rather than cached.
     */
    fun logProContinue() = facebookEventSender.sendEvent("proContinue", paywallRevenueParams.buildRevenueParams())

    fun logProSuccess() = facebookEventSender.sendEvent("proSuccess", paywallRevenueParams.buildRevenueParams())
}
