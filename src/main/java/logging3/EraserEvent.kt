/*
 * Sealed event type: an exception-carrying Error or a message-carrying DebugEvent.
 */
package logging3

sealed class EraserEvent {
    data class Error(val error: Exception) : EraserEvent()
    data class DebugEvent(val message: String) : EraserEvent() {
        override fun toString(): String = "Info(message=$message)"
    }
}
