/*
 * Sends every analytics call through one assignable sender, so that sender must be set before any
 * call. Each method first checks the sender. When it is null, the method throws
 * UninitializedPropertyAccessException and sends nothing. The suspend methods wait on the sender's
 * own suspend calls.
 */
package net.elvalia.analyticslib.eventbox

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import net.elvalia.analyticslib.eventbox.internal.interceptor.EventInterceptor
import net.elvalia.analyticslib.eventbox.internal.session.SessionData

object EventBox {

    /**
     * Stays null until a sender is assigned, and until then every call below falls through to the
     * fallback on the right of the elvis, which throws as a lateinit access would.
     */
    var eventSender: EventSender? = null

    val isInitialized = MutableStateFlow(false)

    private fun notInitialized(): Nothing =
        throw UninitializedPropertyAccessException("EventBox is not initialized")

    fun sessionFlow(): Flow<SessionData> = eventSender?.getSessionData() ?: notInitialized()

    fun getUserIdFlow(): Flow<String> = eventSender?.getUserID() ?: notInitialized()

    fun sendEvent(eventName: String, vararg values: Pair<String, Any?>) {
        // The safe call skips evaluating its argument, so the event context is built only when a
        // sender exists.
        eventSender?.send(
            EventRequest.EventContext(eventName).apply {
                values.forEach { add(it) }
            }.build()
        ) ?: notInitialized()
    }

    /**
     * Both maps default to empty, so track(name) sends an event with no data and no payload.
     */
    fun track(eventName: String, eventData: Map<String, Any?> = emptyMap(), payload: Map<String, Any?> = emptyMap()) {
        send(EventRequest(eventName, eventData, payload))
    }

    fun send(eventRequest: EventRequest) {
        eventSender?.send(eventRequest) ?: notInitialized()
    }

    fun sendProEvent(proEvent: ProEvent) {
        eventSender?.sendProEvent(proEvent) ?: notInitialized()
    }

    fun setUserProperties(userProperties: Map<String, Any?>) {
        eventSender?.setUserProperties(userProperties) ?: notInitialized()
    }

    /**
     * Unlike setUserProperties, this suspends on the sender's saveUserProperties, so the caller
     * resumes only after that call returns.
     */
    suspend fun setUserPropertiesSync(userProperties: Map<String, Any?>) {
        (eventSender ?: notInitialized()).saveUserProperties(userProperties)
    }

    suspend fun isFirstSession(): Boolean {
        return (eventSender ?: notInitialized()).isFirstSession()
    }

    suspend fun isSecondSession(): Boolean {
        return (eventSender ?: notInitialized()).isSecondSession()
    }

    fun addInterceptor(interceptor: EventInterceptor) {
        eventSender?.addInterceptor(interceptor) ?: notInitialized()
    }

    fun addReporter(config: EventBoxConfig) {
        eventSender?.addReporter(config) ?: notInitialized()
    }
}
