/*
 * Value holder for a single public flag, initAddLib, which starts true and is compared and hashed
 * by value.
 */
package cosplay.ai.art.generator.app;

import org.jetbrains.annotations.NotNull;

public final class AppConfig {
    public boolean initAddLib = true;

    public AppConfig() {
        this(0);
    }

    /**
     * The int argument is ignored, so both constructors leave initAddLib true.
     */
    public AppConfig(int i) {
    }

    /**
     * The hash depends only on initAddLib. That field is public and mutable, so changing it while
     * the object sits in a hash set breaks later lookups.
     */
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.initAddLib);
    }

    @Override
    @NotNull
    public final String toString() {
        return "AppConfig(initAddLib=" + this.initAddLib + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppConfig)) {
            return false;
        }
        AppConfig appConfig = (AppConfig) obj;
        return this.initAddLib == appConfig.initAddLib;
    }
}
