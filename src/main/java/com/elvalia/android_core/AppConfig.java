/*
 * The app's build config, installed into LibraryGlobals.appConfig by App: debug is the debug flag, which picks the dev
 * hosts and full HTTP logging. The released app is built with it off.
 */
package com.elvalia.android_core;

public final class AppConfig {
    public final boolean debug;

    public AppConfig() {
        this(false);
    }

    public AppConfig(boolean debug) {
        this.debug = debug;
    }
}
