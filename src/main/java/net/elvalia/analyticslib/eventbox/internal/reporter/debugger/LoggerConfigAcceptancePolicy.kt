/*
 * Accepts every event while the logger config has debug mode on and rejects every event otherwise,
 * whatever the event contains.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.debugger

import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import net.elvalia.analyticslib.eventbox.internal.reporter.AcceptancePolicy

class LoggerConfigAcceptancePolicy(
    private val loggerConfig: LoggerConfig
) : AcceptancePolicy {

    override suspend fun isAccepted(event: EventRequest): Boolean {
        return loggerConfig.debugMode
    }
}
