/*
 * Forwards every Throwable it receives to ErrorReporter and does nothing else.
 */
package cosplay.ai.aieffects.edit.feature.edit

import app.logging.ErrorReporter

internal object FileMapperErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ErrorReporter.reportError(error)
    }
}
