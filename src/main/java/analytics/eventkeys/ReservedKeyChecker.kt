package analytics.eventkeys

import net.elvalia.analyticslib.eventbox.internal.logger.EventLogger
import net.elvalia.analyticslib.eventbox.internal.logger.BaseEventLogger

class ReservedKeyChecker(
    logger: EventLogger
) {

    private val logger: BaseEventLogger = logger

    /**
     * Sixteen keys: six named ones plus ten numbered slots, token0 through token9.
     */
    private val reservedKeys = arrayListOf(
        "source",
        "paywallId",
        "filter",
        "testId",
        "testGroup",
        "productId",
        "token0",
        "token1",
        "token2",
        "token3",
        "token4",
        "token5",
        "token6",
        "token7",
        "token8",
        "token9"
    )

    /**
     * Logs an error for each key of the pro event's own data that a pro event sets itself.
     */
    fun check(eventData: Map<String, Any>?) {
        eventData?.keys?.filter { it in reservedKeys }?.forEach { key ->
            logger.logError(IllegalStateException("Reserved key in pro event data: $key")) { "Reserved key: $key" }
        }
    }
}
