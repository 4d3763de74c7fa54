/*
 * Forwards every error received as a LogReporterListener straight to ErrorReporter.reportError.
 */
package com.elvalia.initlib.initializers

import app.logging.LogReporterListener
import app.logging.ErrorReporter

class ErrorLogCallback : LogReporterListener {
    override fun onError(error: Throwable) {
        ErrorReporter.reportError(error)
    }
}
