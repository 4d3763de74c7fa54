package analytics.eventkeys

import net.elvalia.analyticslib.eventbox.internal.logger.EventLogger
import net.elvalia.analyticslib.eventbox.internal.logger.BaseEventLogger

class EventLoggerHolder(
    logger: EventLogger
) {
    /**
     * Held as the BaseEventLogger supertype, so only BaseEventLogger members are reachable.
     */
    val eventLogger: BaseEventLogger = logger
}
