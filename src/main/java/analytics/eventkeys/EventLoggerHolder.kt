package analytics.eventkeys

import net.elvalia.analyticslib.eventbox.internal.logger.EventLogger
import net.elvalia.analyticslib.eventbox.internal.logger.EventLogger2

class EventLoggerHolder(
    logger: EventLogger
) {
    /**
     * Held as the EventLogger2 supertype, so only EventLogger2 members are reachable.
     */
    val eventLogger: EventLogger2 = logger
}
