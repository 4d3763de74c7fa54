package com.elvalia.aifilterslib

import logger.AiFiltersErrorLogger

/**
 * Initializer of the lazy logger of [AlreRix].
 */
internal class AlreRixLoggerFactory(
    private val alreRix: AlreRix,
    private val errorListener: (Throwable) -> Unit
) : () -> AiFiltersErrorLogger {

    /**
     * Builds a new logger on each call, reading the debug flag at that moment.
     */
    override fun invoke(): AiFiltersErrorLogger {
        return AiFiltersErrorLogger(
            alreRix.debug,
            errorListener
        )
    }

}
