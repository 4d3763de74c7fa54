/*
 * Logging contract for normal and error output. Messages arrive as Function0 providers
 * instead of plain strings, and DefaultImpls adds a shortcut for errors.
 */
package net.elvalia.analyticslib.eventbox.internal.logger;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * An internal contract for logging within the SDK.
 */
public interface BaseEventLogger {

    /**
     * Logs a message.
     *
     * @param message Provides the message.
     */
    void log(@NotNull Function0<String> message);

    /**
     * Logs an error message with an optional exception.
     *
     * @param exception An optional [Throwable] to include in the log.
     * @param message Provides the error message string.
     */
    void logError(Throwable exception, @NotNull Function0<String> message);

    final class DefaultImpls {
        /**
         * Logs the given exception with the fixed message "Error", so callers of this helper
         * supply no message text of their own.
         */
        public static void error(BaseEventLogger eventLogger, IllegalStateException exception) {
            eventLogger.logError(exception, () -> "Error");
        }
    }
}
