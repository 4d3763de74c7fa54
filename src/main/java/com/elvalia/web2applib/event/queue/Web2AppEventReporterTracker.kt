/*
 * Bridges the EventBox tracker callback to the reporter: track returns at once, and the queueing
 * runs in a coroutine on the reporter's scope.
 */
package com.elvalia.web2applib.event.queue

import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.EventBoxConfig

class Web2AppEventReporterTracker(
    private val reporter: Web2AppEventReporter
) : EventBoxConfig.Reporter.CustomReporter.Tracker {

    override fun track(eventRequest: EventRequest) {
        reporter.scope.launch {
            reporter.safeAddToEventQueue(eventRequest)
        }
    }
}
