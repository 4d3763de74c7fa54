package analytics

import com.amplitude.common.Logger

class ConsoleLogger : Logger {

    /**
     * Takes no message and always prints the fixed opt-out notice at INFO.
     */
    override fun info() {
        log(Logger.LogMode.INFO, "Skip event for opt out config.")
    }

    override fun error(message: String) {
        log(Logger.LogMode.ERROR, message)
    }

    override fun debug(message: String) {
        log(Logger.LogMode.DEBUG, message)
    }

    override fun warn(message: String) {
        log(Logger.LogMode.WARN, message)
    }

    // Prints only messages at or above the configured level.
    fun log(mode: Logger.LogMode, message: String?) {
        // Relies on LogMode's declaration order, so DEBUG is dropped while level stays INFO.
        if (level <= mode) {
            println(message)
        }
    }

    @JvmField
    val level: Logger.LogMode = Logger.LogMode.INFO

    companion object {
        @JvmField
        val instance = ConsoleLogger()
    }

}
