/*
 * Accepts an event for Amplitude only when every setup condition holds (checked in order, stopping
 * at the first that fails) and every event filter accepts it.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.amplitude

import analytics.eventkeys.EventLoggerHolder
import net.elvalia.analyticslib.eventbox.Condition
import net.elvalia.analyticslib.eventbox.EventFilter
import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.internal.reporter.AcceptancePolicy

internal class AmplitudeEventReporterAcceptancePolicy(
    val analyticLoggerAdapter: EventLoggerHolder,
    val setupConditions: List<Condition>,
    val eventConditions: List<EventFilter>
) : AcceptancePolicy {

    override suspend fun isAccepted(event: EventRequest): Boolean {
        setupConditions.forEach { if (it.check().not()) return false }
        return eventConditions.all { it.accepts(event) }
    }
}
