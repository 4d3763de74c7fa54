/*
 * Forwards every Throwable it is invoked with to ErrorReporter.reportError, so it can be passed
 * wherever a (Throwable) -> Unit error callback is expected.
 */
package cosplay.ai.aieffects.edit.feature.edit

import app.logging.ErrorReporter

internal object AiFilterErrorListener : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ErrorReporter.reportError(error)
    }
}
