/*
 * Implements the Amplitude Logger by printing to standard output. Each level-specific override
 * hands off to log, which drops messages below logMode; one shared instance is exposed.
 */
package analytics

import com.amplitude.common.Logger

class ConsoleLogger : Logger {

    /**
     * Prints the message at INFO.
     */
    override fun info(message: String) {
        log(Logger.LogMode.INFO, message)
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
        // Compares LogMode values by enum declaration order, so which levels print depends on how
        // LogMode orders its constants.
        if (logMode <= mode) {
            println(message)
        }
    }

    /**
     * Defaults to INFO and is mutable, so callers can raise or lower the threshold at runtime.
     */
    override var logMode: Logger.LogMode = Logger.LogMode.INFO

    companion object {
        /**
         * Exposes instance to Java as a static field.
         */
        @JvmField
        val instance = ConsoleLogger()
    }

}
