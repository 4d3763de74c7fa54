/*
 * Logs a "paid_ad_impression" analytics event from an AdValue. The event's fields are first
 * collected in a Bundle, then copied into an event-data map and sent along with EventBox. The
 * event includes the stored interstitial period and, if one was recorded, the activity name for
 * the ad unit.
 */
package com.elvalia.adlib

import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdValue
import net.elvalia.analyticslib.eventbox.EventBox

internal object AdEventTracker {
    fun logPaidAdImpression(
        context: Context,
        format: String,
        adUnitId: String,
        mediationName: String,
        adValue: AdValue
    ) {
        val bundle = Bundle()
        bundle.putString("format", format)
        bundle.putString("adunitid", adUnitId)
        bundle.putString("network", mediationName)
        bundle.putLong("valuemicros", adValue.valueMicros)
        bundle.putString("currency", adValue.currencyCode)
        bundle.putInt("precision", adValue.precisionType)
        // Converts micros to units through a Double, so 2500 micros gives 0.0025.
        bundle.putDouble("value", adValue.valueMicros / 1000000.0)
        bundle.putLong("inter_period", AdPreferences.getInterPeriod(context))
        // remove consumes the stored name, so a second impression for the same ad unit is reported
        // as "unknown" unless a new name is stored.
        val activityName = AdPreferences.activityNames.remove(adUnitId)
        bundle.putString("activity_name", if (activityName.isNullOrEmpty()) "unknown" else activityName)

        val eventData = emptyMap<String, Any>()
        // emptyPayload always returns an empty map, so payloadMap stays empty.
        val payload = MapHelper.emptyPayload("paid_ad_impression", "eventName", eventData, "eventData", "payload")
        val eventDataMap = LinkedHashMap<String, Any?>()
        val payloadMap = LinkedHashMap<String, Any?>()
        eventDataMap.putAll(eventData)
        payloadMap.putAll(payload)
        // every bundle entry becomes part of the event data
        for (key in bundle.keySet()) {
            // Bundle values are copied as is, keeping their Long, Int, Double or String types.
            eventDataMap[key] = bundle.get(key)
        }
        EventBox.track("paid_ad_impression", eventDataMap, payloadMap)
    }
}
