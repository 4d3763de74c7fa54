/*
 * Forwards events to Firebase Analytics. reportEvent flattens the event data into a new
 * EventContext, expanding list and array values so each String, Boolean or Long item becomes its
 * own key set to true. The built event then passes the acceptance policy, gets a fallback name if
 * its name is empty, and is logged as a Bundle.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.firebase

import android.util.Log
import androidx.core.os.bundleOf
import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInstanceProvider

internal class FirebaseEventReporter(
    private val toolsInstanceProvider: ToolsInstanceProvider,
    private val acceptancePolicy: FirebaseEventReporterAcceptancePolicy
) : EventReporter {

    override suspend fun reportEvent(event: EventRequest) {
        val eventContext = EventRequest.EventContext(event.eventName)

        // Put available map objects/keys to event attributes
        val iterator = event.eventData.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()

            // Iterate through all of the event attributes that are of types List<> or Array<>; null values are skipped
            when {
                // A null value also matches List<*>?, so it lands here and the ?.let drops it. The
                // entry's own key is never added. For example, listOf("a", true, 2) adds "a" and
                // "true" as keys, and 2 is skipped because only Long is matched, not Int.
                entry.value is List<*>? -> {
                    (entry.value as List<*>?)?.let { listAttributes ->
                        listAttributes.forEach { oneOfList ->
                            // Iterate through a List<> attribute and add its items to event attributes
                            when (oneOfList) {
                                is String -> eventContext.add(oneOfList to true)
                                is Boolean -> eventContext.add(oneOfList.toString() to true)
                                is Long -> eventContext.add(oneOfList.toString() to true)
                            }
                        }
                    }
                }

                entry.value is Array<*>? -> {
                    (entry.value as Array<*>?)?.let { listAttributes ->
                        listAttributes.forEach { oneOfListItem ->
                            // Iterate through an Array<> attribute and add its items to event attributes
                            when (oneOfListItem) {
                                is String -> eventContext.add(oneOfListItem to true)
                                is Boolean -> eventContext.add(oneOfListItem.toString() to true)
                                is Long -> eventContext.add(oneOfListItem.toString() to true)
                            }
                        }
                    }
                }

                else -> {
                    eventContext.add(entry.key to entry.value)
                }
            }
        }

        val builtEvent = eventContext.build()

        // The policy is given the flattened event rather than the original request, so it can only
        // run after the build.
        if (acceptancePolicy.isAccepted(builtEvent).not()) return
        if (builtEvent.eventName.isEmpty()) Log.e(
            FirebaseReporterTag.REPORTER_CLASS_NAME,
            "Event name is not set! Set your event name. Request: $builtEvent"
        )
        // An empty name is logged as an error above and then replaced, so logEvent still gets a
        // name.
        val safeEventName = if (builtEvent.eventName.isEmpty()) "unknown" else builtEvent.eventName
        // Throws IllegalStateException with this message when the provider has no firebase tool
        // yet.
        val analytics = checkNotNull(toolsInstanceProvider.firebaseTool) {
            "FirebaseAnalytics is null. Did you forget to initialize Tools?"
        }.analytics
        // Each key/value pair of the built data becomes one Bundle entry, and bundleOf throws
        // IllegalArgumentException for value types a Bundle cannot hold.
        val bundle = bundleOf(*builtEvent.eventData.toList().toTypedArray())

        analytics.logEvent(safeEventName, bundle)
    }
}
