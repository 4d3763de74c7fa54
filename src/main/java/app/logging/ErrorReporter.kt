/*
 * Forwards throwables to a listener the application sets. When no primary listener is set, it
 * writes a reminder to Android's error log. The secondary listener is stored but never invoked
 * here.
 */
package app.logging

import android.util.Log

object ErrorReporter {

    var errorReporterListener: logging.ErrorReporter? = null
    var secondaryListener: LogReporterListener? = null

    /**
     * This just calls the error reporter you set
     */
    fun reportError(throwable: Throwable) {
        if (errorReporterListener == null) {
            Log.e(
                "ErrorReporter",
                "Did you forgot to call ErrorReporter.setErrorReporterListener() in your application?"
            )
        }

        errorReporterListener?.reportError(throwable)
    }
}
