/*
 * Logs each event accepted by the policy, together with the first user properties the data source
 * emits, so events can be inspected while debugging.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.debugger

import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.internal.logger.EventLogger
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource

internal class DebuggerEventReporter(
    private val acceptancePolicy: LoggerConfigAcceptancePolicy,
    private val userDataSource: UserDataSource,
    private val logger: EventLogger
) : EventReporter {

    override suspend fun reportEvent(event: EventRequest) {
        if (acceptancePolicy.isAccepted(event).not()) return
        // Suspends until the user properties flow emits, then uses only that first value and
        // ignores later emissions.
        val userProperties = userDataSource.getUserProperties().first()

        logger.log {
            "Event Name: ${event.eventName}" +
                "\nEvent Properties: ${event.eventData}" +
                "\nUser Properties: ${userProperties.properties}"
        }
    }
}
