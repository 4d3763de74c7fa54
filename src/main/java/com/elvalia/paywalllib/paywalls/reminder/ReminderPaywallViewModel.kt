/*
 * Holds the reminder paywall's screen state and its events as read-only StateFlows, and starts the
 * billing connection, product loading and availability checks as soon as it is created. The
 * fragment's key and click listeners call into it for purchase checks, restore and the close
 * analytics event.
 */
package com.elvalia.paywalllib.paywalls.reminder

import com.elvalia.paywalllib.PaywallLibSettings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvalia.adlib.MapHelper
import com.elvalia.paywalllib.PaywallProductInfo
import eventdata.EventMapHelper
import net.elvalia.analyticslib.eventbox.ProEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox
import java.util.LinkedHashMap

class ReminderPaywallViewModel(
    internal val fragmentRequest: ReminderPaywallFragmentRequest
) : ViewModel()
{
    internal val _viewState = MutableStateFlow(ReminderPaywallFragmentViewState())
    val viewStateFlow = _viewState.asStateFlow()

    /**
     * The restore state. Starts at Idle. As with any StateFlow, setting a value equal to the
     * current one does not notify collectors again.
     */
    internal val _productListState = MutableStateFlow<ReminderPaywallState>(ReminderPaywallState.Idle.INSTANCE)
    val restoreState = _productListState.asStateFlow()

    init {
        // Runs during construction, so the loads start before any collector subscribes. Late
        // collectors still receive the latest value from the StateFlow.
        loadInitialData()
    }

    fun isPurchaseSuccessful() =
        viewStateFlow.value.purchaseResultState is PurchaseResultState.Idle

    internal fun getProductInfo(): PaywallProductInfo.ReminderPaywallProductInfo =
        fragmentRequest.paywallProductInfo
            ?: (PaywallLibSettings.config ?: error("Please make sure to call PaywallLib.initialize() in your application.")).reminderInfo
            ?: error("You should define reminderPaywallProductInfo in your application class.")

    fun loadInitialData() {
        // The three loads run as separate coroutines with no ordering between them. Calling this
        // again launches another three.
        viewModelScope.launch {
            reconnect()
        }
        viewModelScope.launch {
            loadProduct()
        }
        viewModelScope.launch {
            loadPlayBillingAvailability()
        }
    }

    fun sendProClosedEvent() {
        val eventData = emptyMap<String, Any>()
        val payload = MapHelper.emptyPayload("proClosed", "eventName", eventData, "eventData", "payload")
        val data = LinkedHashMap<String, Any?>()
        val mergedData = EventMapHelper.combine(data, eventData, payload)
        val dataItems = arrayOf(
            "source" to (fragmentRequest.launchType ?: "unknown"),
            "filter" to fragmentRequest.filterId,
            "paywallId" to "reminder"
        )
        // data is filled only after the merge call, and the LinkedHashMap keeps the insertion
        // order source, filter, paywallId.
        for (pair in dataItems) {
            data[pair.first] = pair.second
        }
        EventBox.track("proClosed", data, mergedData)
    }

    /** The paywall was shown: a proView event with the request's source, filter and test. */
    fun sendEventOnPaywallViewed(paywallId: String) {
        EventBox.sendProEvent(
            ProEvent.ProView(
                source = fragmentRequest.launchType ?: "unknown",
                paywallId = paywallId,
                filter = fragmentRequest.filterId,
                testId = fragmentRequest.paywallTestData?.testId,
                testGroup = fragmentRequest.paywallTestData?.testGroup,
                eventData = fragmentRequest.paywallTestData?.eventData?.toMap()
            )
        )
    }
}
