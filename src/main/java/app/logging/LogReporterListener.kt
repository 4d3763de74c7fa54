/*
 * What the application installs in ErrorReporter to keep log messages (for example in the
 * Crashlytics log).
 */
package app.logging

interface LogReporterListener {
    fun log(logMessage: LogMessage)
}
