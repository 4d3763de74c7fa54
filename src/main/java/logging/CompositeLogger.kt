/*
 * Sends each log message to a ToggleableLogger built from the enabled flag and then to the
 * optional listener, in that order, building a fresh copy of the message for each one.
 */
package logging

class CompositeLogger(
    enabled: Boolean,
    private val listener: EventListener?
) : EventListener {
    /**
     * The toggleable logger is always first, and a null listener is simply not added.
     */
    private val loggers = arrayListOf<EventListener>().apply {
        add(ToggleableLogger(enabled))
        listener?.let {
            add(it)
        }
    }

    override fun write(loggingMessage: LogMessage) {
        loggers.forEach { logger ->
            logger.write(
                when (loggingMessage) {
                    is LogMessage.ErrorMessage -> {
                        LogMessage.ErrorMessage(
                            message = appendLoggerTag(loggingMessage.message),
                            error = loggingMessage.error
                        )
                    }
                    is LogMessage.InfoMessage -> {
                        LogMessage.InfoMessage(
                            message = appendLoggerTag(loggingMessage.message)
                        )
                    }
                }
            )
        }
    }

    /**
     * String interpolation turns a null message into the text "null", so the rebuilt message is
     * never null.
     */
    private fun appendLoggerTag(message: String?): String {
        return "$message"
    }
}
