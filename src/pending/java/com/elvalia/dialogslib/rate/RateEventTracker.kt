package com.elvalia.dialogslib.rate

import androidx.compose.foundation.layout.HomeEventTracker
import com.elvalia.adlib.EventDataBuilder
import net.elvalia.analyticslib.eventbox.EventBox
import sc.EventMapMerger

object RateEventTracker {
    fun trackEvent(eventName: String) {
        val eventBox = EventBox
        val commonPayload: Map<String, Any?> = emptyMap()
        val eventData = EventDataBuilder.createPayload(eventName, "eventName", commonPayload, "eventData", "payload")
        val eventPayload = LinkedHashMap<String, Any?>()
        val mergedPayload = EventMapMerger.merge(eventPayload, commonPayload, eventData)
        val typeItem = Pair("type", "no_reward")
        // Written after merging, so the "type" entry reaches the tracker through eventPayload, not
        // through mergedPayload.
        eventPayload[typeItem.first] = typeItem.second
        HomeEventTracker.track(eventName, eventPayload, mergedPayload, eventBox)
    }
}
