/*
 * Sends each accepted event to Amplitude with its event data as event properties.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.amplitude

import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInstanceProvider

internal class AmplitudeEventReporter(
    private val toolsInstanceProvider: ToolsInstanceProvider,
    private val acceptancePolicy: AmplitudeEventReporterAcceptancePolicy
) : EventReporter {

    override suspend fun reportEvent(event: EventRequest) {
        // A rejected event returns before the tool is checked, so it never hits the missing-tool
        // error.
        if (acceptancePolicy.isAccepted(event).not()) return
        val provider = checkNotNull(toolsInstanceProvider.amplitudeTool) {
            "Amplitude API is null. Did you forget to initialize Tools? Call Tools.initialize()"
        }
        // Entries with null values are dropped before the call, so the !! cannot fail, and
        // Amplitude receives only non-null properties.
        provider.amplitude.track(event.eventName, event.eventData.filterValues { it != null }.mapValues { it.value!! })
    }
}
