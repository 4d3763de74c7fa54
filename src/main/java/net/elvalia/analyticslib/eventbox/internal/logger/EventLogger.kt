/*
 * Implements BaseEventLogger by writing errors to Android's log and, when there is a throwable and a
 * non-null constructor reporter, also passing the throwable to ErrorReporter.
 */
package net.elvalia.analyticslib.eventbox.internal.logger

import android.util.Log
import app.logging.ErrorReporter

class EventLogger(private val crashReporter: ErrorReporter?) : BaseEventLogger {
    override fun log(message: () -> String?) {
        val messageValue = message()
    }

    override fun logError(throwable: Throwable?, message: () -> String) {
        // Errors are only reported when a crash reporter is configured.
        if (throwable != null && crashReporter != null) {
            ErrorReporter.reportError(throwable)
        }
        // This runs even without a throwable or reporter, and it is the only place the message
        // lambda is evaluated.
        Log.e("DefaultLogger", message(), throwable)
    }
}
