/*
 * Initialization error handler that takes any throwable and silently drops it.
 */
package com.elvalia.appchecklib

internal object AppCheckInitializeErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Errors are ignored.
    }
}
