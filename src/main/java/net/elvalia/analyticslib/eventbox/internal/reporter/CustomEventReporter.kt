/*
 * Passes each event that every event filter of its config accepts to the app's own tracker.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter

import net.elvalia.analyticslib.eventbox.EventBoxConfig
import net.elvalia.analyticslib.eventbox.EventFilter
import net.elvalia.analyticslib.eventbox.EventRequest

internal class CustomEventReporter(
    val custom: EventBoxConfig.Reporter.CustomReporter,
    private val eventConditions: List<EventFilter> = emptyList()
) : EventReporter {

    override suspend fun reportEvent(event: EventRequest) {
        if (eventConditions.all { it.accepts(event) }) {
            custom.tracker.track(event)
        }
    }
}
