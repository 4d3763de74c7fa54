/*
 * Value class holding one debug flag. Equality, hashing and the string form depend on that flag
 * alone, so two instances with the same flag are interchangeable, for example as map keys.
 */
package net.elvalia.analyticslib.eventbox;

import org.jetbrains.annotations.NotNull;

/**
 * An immutable holder for environment configuration parameters.
 *
 * @property isDebug A flag indicating whether debug mode is enabled.
 */
public final class EnvironmentConfig {

    public final boolean isDebug;

    public EnvironmentConfig(boolean isDebug) {
        this.isDebug = isDebug;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EnvironmentConfig)) return false;
        EnvironmentConfig that = (EnvironmentConfig) other;
        return this.isDebug == that.isDebug;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which stays consistent with
        // equals.
        return Boolean.hashCode(this.isDebug);
    }

    @Override
    @NotNull
    public final String toString() {
        // For example, this produces EnvironmentConfig(isDebug=true).
        return "EnvironmentConfig(isDebug=" + this.isDebug + ")";
    }
}
