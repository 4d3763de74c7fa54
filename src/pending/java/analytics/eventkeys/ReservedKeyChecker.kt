package analytics.eventkeys

import net.elvalia.analyticslib.eventbox.internal.logger.EventLogger
import net.elvalia.analyticslib.eventbox.internal.logger.Logger

class ReservedKeyChecker(
    logger: EventLogger
) {

    private val logger: Logger = logger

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
}
