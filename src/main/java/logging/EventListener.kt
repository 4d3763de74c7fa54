/*
 * Receives a library's log messages.
 */
package logging

interface EventListener {
    fun write(loggingMessage: LogMessage)
}
