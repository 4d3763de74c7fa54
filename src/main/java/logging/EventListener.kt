/*
 * Receives a library's log messages.
 */
package logging

fun interface EventListener {
    fun write(loggingMessage: LogMessage)
}
