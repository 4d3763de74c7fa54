/*
 * Tracks one onboarding event in EventBox under the given name, with the optional Bundle's entries
 * copied into an ordered parameter map and a payload built around an empty event-data map.
 */
package com.elvalia.surveylibnew.newsurvey.onboarding

import android.os.Bundle
import com.elvalia.adlib.MapHelper
import eventdata.EventMapHelper
import net.elvalia.analyticslib.eventbox.EventBox

object OnboardingEventLogger {

    /**
     * EventBox'a onboarding eventi loglar.
     */
    fun logEvent(eventBundle: Bundle?, eventName: String) {
        val eventData = emptyMap<String, Any>()
        val payload = MapHelper.emptyPayload(eventName, "eventName", eventData, "eventData", "payload")
        val bundleValues = LinkedHashMap<String, Any?>()
        val payloadMap = EventMapHelper.combine(bundleValues, eventData, payload)
        // A null bundle counts as empty, so the event is still sent, just with no parameters.
        val bundle = eventBundle ?: Bundle()
        // Bundle içeriği event parametrelerine kopyalanır.
        for (key in bundle.keySet()) {
            bundleValues[key] = bundle.get(key)
        }
        EventBox.track(eventName, bundleValues, payloadMap)
    }
}
