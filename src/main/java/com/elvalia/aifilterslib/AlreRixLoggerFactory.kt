/*
 * Builds the error logger for an AlreRix instance when its lazy slot is first read, passing the
 * debug flag and error callback.
 */
package com.elvalia.aifilterslib

import logging3.AlreRixErrorLogger

/**
 * Initializer of the lazy logger of [AlreRix].
 */
internal class AlreRixLoggerFactory(
    private val alreRix: AlreRix,
    private val errorListener: (Throwable) -> Unit
) : () -> AlreRixErrorLogger {

    /**
     * alreRix.debug is read when this runs, not when the factory is created.
     */
    override fun invoke(): AlreRixErrorLogger {
        return AlreRixErrorLogger(
            alreRix.debug,
            errorListener
        )
    }

}
