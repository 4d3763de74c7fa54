/*
 * Accepts only the three exact paywall event names; any other name, including one differing only
 * in case, is rejected.
 */
package com.elvalia.initlib.initializers.optional.eventbox

import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.EventFilter

class EventBoxEventFilter : EventFilter {

    override fun accepts(event: EventRequest): Boolean {
        return when (event.eventName) {
            "proView" -> true
            "proContinue" -> true
            "proSuccess" -> true
            else -> false
        }
    }
}
