/*
 * Hands each event to every reporter in turn. A reporter that fails is logged and skipped, so the
 * others still get the event and the caller never sees the failure.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList
import net.elvalia.analyticslib.eventbox.EventRequest

internal class EventReporterExecutor(reporterList: CopyOnWriteArrayList<EventReporter>) {

    val reporters = reporterList

    suspend fun report(event: EventRequest) {
        reporters.forEach { reporter ->
            try {
                reporter.reportEvent(event)
            } catch (e: Exception) {
                Log.e("EventReporterExecutor", "${reporter::class.java.simpleName} failed on ${event.eventName}", e)
            }
        }
    }
}
