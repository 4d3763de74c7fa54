/*
 * An event listener gated by a fixed flag: when it is disabled, write returns before inspecting
 * the message.
 */
package logging

internal class ToggleableLogger(private val enabled: Boolean) : EventListener {
    override fun write(loggingMessage: LogMessage) {
        if (enabled == false) return

        when (loggingMessage) {
            is LogMessage.ErrorMessage -> {
            }
            is LogMessage.InfoMessage -> {
            }
        }
    }
}
