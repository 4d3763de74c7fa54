/*
 * Implementation error handler: every throwable passed in is ignored without action.
 */
package com.elvalia.appchecklib

internal object AppCheckImplErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Errors are ignored.
    }
}
