/*
 * Holds the reminder paywall's screen state and its events as read-only StateFlows, and starts the
 * billing connection, product loading and availability checks as soon as it is created. The
 * fragment's key and click listeners call into it for purchase checks, restore and the close
 * analytics event.
 */
package com.elvalia.paywalllib.paywalls.reminder

import androidx.compose.material.z0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvalia.adlib.MapHelper
import com.elvalia.paywalllib.PaywallProductInfo
import eventdata.BaseMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox
import java.util.LinkedHashMap

class ReminderPaywallViewModel(
    private val fragmentRequest: ReminderPaywallFragmentRequest
) : ViewModel()
{
    private val _viewState = MutableStateFlow(ReminderPaywallFragmentViewState())
    val viewStateFlow = _viewState.asStateFlow()

    /**
     * Starts at Initial. As with any StateFlow, setting a value equal to the current one does not
     * notify collectors again.
     */
    private val _event = MutableStateFlow<ReminderPaywallEvent>(ReminderPaywallEvent.Initial)
    val eventFlow = _event.asStateFlow()

    init {
        // Runs during construction, so the loads start before any collector subscribes. Late
        // collectors still receive the latest value from the StateFlow.
        loadInitialData()
    }

    fun isPurchaseSuccessful() =
        viewStateFlow.value.purchaseResultState is PurchaseResultState.Idle

    private val ReminderPaywallViewModel.productInfo: PaywallProductInfo.ReminderPaywallProductInfo
        get() = fragmentRequest.paywallProductInfo
            ?: (z0_2.a ?: error("Please make sure to call PaywallLib.initialize() in your application.")).reminderInfo
            ?: error("You should define reminderPaywallProductInfo in your application class.")

    fun loadInitialData() {
        // The three loads run as separate coroutines with no ordering between them. Calling this
        // again launches another three.
        viewModelScope.launch {
            connectToPlayBilling()
        }
        viewModelScope.launch {
            loadProduct()
        }
        viewModelScope.launch {
            loadPlayBillingAvailability()
        }
    }

    fun sendProClosedEvent() {
        val eventBox = EventBox
        val eventData = emptyMap<String, Any?>()
        val payload = MapHelper.emptyPayload("proClosed", "eventName", eventData, "eventData", "payload")
        val data = LinkedHashMap<String, Any?>()
        val mergedData = BaseMap.merge(data, eventData, payload)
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
        eventBox.track("proClosed", data, mergedData)
    }
}
