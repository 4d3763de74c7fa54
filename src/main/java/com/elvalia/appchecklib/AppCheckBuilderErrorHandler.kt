/*
 * Error handler that accepts any throwable and discards it, doing nothing.
 */
package com.elvalia.appchecklib

internal object AppCheckBuilderErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Errors are ignored.
    }
}
