/*
 * Sends a rate event to EventBox with its name, built payload maps and a fixed "type" of
 * "no_reward".
 */
package com.elvalia.dialogslib.rate

import com.elvalia.adlib.MapHelper
import eventdata.EventMapHelper
import net.elvalia.analyticslib.eventbox.EventBox

object RateEventTracker {
    fun logEvent(eventName: String) {
        val commonPayload: Map<String, Any> = emptyMap()
        val eventData = MapHelper.emptyPayload(eventName, "eventName", commonPayload, "eventData", "payload")
        val eventPayload = LinkedHashMap<String, Any?>()
        val mergedPayload = EventMapHelper.combine(eventPayload, commonPayload, eventData)
        val typeItem = Pair("type", "no_reward")
        // The type entry is added to eventPayload after combine has already been called with it.
        eventPayload[typeItem.first] = typeItem.second
        EventBox.track(eventName, eventPayload, mergedPayload)
    }
}
