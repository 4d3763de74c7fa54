/*
 * Log message kinds: info requires text, while error allows null text but carries a Throwable.
 */
package logging

sealed class LogMessage(open val message: String?) {
    data class InfoMessage(override val message: String) : LogMessage(message)
    data class ErrorMessage(override val message: String?, val error: Throwable) :
        LogMessage(message)
}
