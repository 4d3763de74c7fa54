/*
 * Passes any throwable it is invoked with straight to ErrorReporter.
 */
package cosplay.ai.art.generator.app

import reporting.ErrorReporter

internal object AppCheckErrorCallback : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ErrorReporter.report(throwable)
    }
}
