/*
 * Wraps an EventLogger, publishing it through its BaseEventLogger type as eventLogger.
 */
package tl

import net.elvalia.analyticslib.eventbox.internal.logger.BaseEventLogger
import net.elvalia.analyticslib.eventbox.internal.logger.EventLogger

class EventBoxLoggerHolder(logger: EventLogger) {
    val eventLogger: BaseEventLogger = logger
}
