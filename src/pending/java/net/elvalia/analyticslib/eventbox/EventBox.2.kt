package net.elvalia.analyticslib.eventbox

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

object EventBox {

    /**
     * Stays null until a sender is assigned, and until then every call below falls through to the
     * fallback on the right of the elvis.
     */
    var eventSender: EventSender? = null

    val state = MutableStateFlow(false)


    /**
     * If a sender exists but its call returns null, the fallback is used as well.
     */
    val session: Flow<*>
        get() = eventSender?.getSessionData() ?: com.amplitude.android.utilities.f_2.b()

    val user: Flow<String>
        get() = eventSender?.getUserID() ?: com.amplitude.android.utilities.f_2.b()

    /**
     * Later pairs with a repeated key overwrite earlier ones, so ("a", 1), ("a", 2) sends a = 2.
     */
    fun sendEvent(eventName: String, vararg values: Pair<String, Any>) {
        eventSender?.send(
            EventRequest.EventContext(eventName).apply {
                values.forEach { add(it) }
            }.build()
        ) ?: com.amplitude.android.utilities.f_2.b()
    }

    fun send(eventRequest: EventRequest) {
        eventSender?.send(eventRequest) ?: com.amplitude.android.utilities.f_2.b()
    }

    fun sendProEvent(proEventRequest: ProEvent) {
        eventSender?.sendProEvent2(proEventRequest) ?: com.amplitude.android.utilities.f_2.b()
    }

    fun setUserProperties(userProperties: Map<String, Any>) {
        eventSender?.setUserProperties(userProperties) ?: com.amplitude.android.utilities.f_2.b()
    }

    suspend fun setUserPropertiesSync(userProperties: LinkedHashMap<String, Any>) {
        eventSender?.saveUserProperties(userProperties) ?: com.amplitude.android.utilities.f_2.b()

    }




}
