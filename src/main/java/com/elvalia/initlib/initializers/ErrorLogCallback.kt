/*
 * Forwards every error PayBox reports to ErrorReporter.reportError.
 */
package com.elvalia.initlib.initializers

import errors.ErrorListener
import app.logging.ErrorReporter

class ErrorLogCallback : ErrorListener {
    override fun onError(error: Throwable) {
        ErrorReporter.reportError(error)
    }
}
