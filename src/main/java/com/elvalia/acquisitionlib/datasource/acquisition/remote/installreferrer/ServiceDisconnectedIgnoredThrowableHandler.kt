/*
 * A second, identical handler that swallows any Throwable passed to it.
 */
package com.elvalia.acquisitionlib.datasource.acquisition.remote.installreferrer

/**
 * Ignores the given [Throwable].
 */
internal object ServiceDisconnectedIgnoredThrowableHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // ignore
    }
}
