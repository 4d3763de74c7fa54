/*
 * Exposes the given EventLogger as eventLogger, typed as BaseEventLogger.
 */
package tl

import net.elvalia.analyticslib.eventbox.internal.logger.BaseEventLogger
import net.elvalia.analyticslib.eventbox.internal.logger.EventLogger

class AnalyticsLoggerHolder(logger: EventLogger) {
    val eventLogger: BaseEventLogger = logger
}
