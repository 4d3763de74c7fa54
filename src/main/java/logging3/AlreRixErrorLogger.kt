/*
 * Receives eraser events and hands the exception of each Error event to the optional callback,
 * independent of the logEnabled flag.
 */
package logging3

class AlreRixErrorLogger(
    private val logEnabled: Boolean,
    private val errorCallback: ((Throwable) -> Unit)?
) {
    fun log(eraserLog: EraserEvent) {
        if (logEnabled) {
            when (eraserLog) {
                is EraserEvent.DebugEvent -> {
                }
                is EraserEvent.Error -> {
                }
            }
        }
        // Errors are always forwarded, whether logging is enabled or not
        if (eraserLog is EraserEvent.Error) {
            // With a null callback, nothing is forwarded.
            errorCallback?.invoke(eraserLog.error)
        }
    }
}
