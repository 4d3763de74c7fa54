package logging

/**
 * Receives the library's log messages.
 */
fun interface EventListener {
    fun write(loggingMessage: LogMessage)
}
