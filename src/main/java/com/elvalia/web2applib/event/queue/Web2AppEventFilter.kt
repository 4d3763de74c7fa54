/*
 * Admits only the six event names that Web2AppEventReporter handles, matched exactly; every other
 * name is rejected.
 */
package com.elvalia.web2applib.event.queue

import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.EventFilter

class Web2AppEventFilter : EventFilter {

    override fun accepts(eventRequest: EventRequest): Boolean {

        return when (eventRequest.eventName) {
            "proView",
            "proContinue",
            "proSuccess",
            "app_convert",
            "myFirstOpen",
            "app_edit" -> {
                true
            }

            else -> {
                false
            }
        }
    }
}
