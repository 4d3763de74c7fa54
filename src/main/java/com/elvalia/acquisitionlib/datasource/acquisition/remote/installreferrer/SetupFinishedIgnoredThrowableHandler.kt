/*
 * Provides a Throwable handler that discards every error it receives.
 */
package com.elvalia.acquisitionlib.datasource.acquisition.remote.installreferrer

/**
 * Ignores the given [Throwable].
 */
internal object SetupFinishedIgnoredThrowableHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // ignore
    }
}
