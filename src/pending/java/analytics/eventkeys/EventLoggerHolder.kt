package analytics.eventkeys

import net.elvalia.analyticslib.eventbox.internal.logger.EventLogger
import net.elvalia.analyticslib.eventbox.internal.logger.Logger

class EventLoggerHolder(
    logger: EventLogger
) {
    /**
     * Held as the Logger supertype, so only Logger members are reachable.
     */
    private val logger: Logger = logger
}
