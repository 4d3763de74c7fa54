/*
 * Value class for one debug-mode flag. Equals, hashCode and toString depend on that flag alone, so
 * two configs with the same flag compare equal and hash alike.
 */
package net.elvalia.analyticslib.eventbox.internal.logger;

import org.jetbrains.annotations.NotNull;

/**
 * An immutable configuration holder for the logger.
 *
 * @property debugMode A read-only boolean that, when true, indicates debug mode.
 */
public final class LoggerConfig {

    public final boolean debugMode;

    public LoggerConfig(boolean debugMode) {
        this.debugMode = debugMode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoggerConfig)) return false;
        LoggerConfig that = (LoggerConfig) other;
        return this.debugMode == that.debugMode;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode maps true to 1231 and false to 1237, which stays consistent with
        // equals.
        return Boolean.hashCode(this.debugMode);
    }

    @Override
    @NotNull
    public final String toString() {
        // For example, this yields LoggerConfig(debugMode=false).
        return "LoggerConfig(debugMode=" + this.debugMode + ")";
    }
}
