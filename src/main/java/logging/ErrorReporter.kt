/*
 * What the application installs in app.logging.ErrorReporter to record the throwables reported
 * there (for example in Crashlytics).
 */
package logging

interface ErrorReporter {
    fun reportError(throwable: Throwable)
}
