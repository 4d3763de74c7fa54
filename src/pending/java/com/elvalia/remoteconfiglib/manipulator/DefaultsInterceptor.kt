/*
 * Copies the manipulator's override data items into each intercepted event's data map, then
 * returns the same context object.
 */
package com.elvalia.remoteconfiglib.manipulator

import net.elvalia.analyticslib.eventbox.EventRequest.EventContext
import net.elvalia.analyticslib.eventbox.internal.interceptor.EventInterceptor

class DefaultsInterceptor(private val manipulator: JsonManipulator) : EventInterceptor {

    override suspend fun intercept(eventContext: EventContext): EventContext {
        val dataItems = manipulator.overrideStore.dataItems
        // putAll replaces any event entries whose keys match an override item.
        eventContext.eventDataMap.putAll(dataItems)
        return eventContext
    }
}
