/*
 * Logs an error for an event sent without a name; the event is sent anyway.
 */
package net.elvalia.analyticslib.eventbox

import net.elvalia.analyticslib.eventbox.internal.logger.BaseEventLogger

internal class EventRequestValidator(private val analyticsLogger: BaseEventLogger) {

    fun validate(event: EventRequest) {
        if (event.eventName.isBlank()) {
            analyticsLogger.logError(IllegalStateException("Event name is empty. Request: ${event.eventData}")) { "Event name is not set!" }
        }
    }
}
