/*
 * Passes any throwable it is invoked with straight to ErrorReporter.
 */
package cosplay.ai.art.generator.app

import app.logging.ErrorReporter

internal object AppCheckErrorCallback : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ErrorReporter.reportError(throwable)
    }
}
