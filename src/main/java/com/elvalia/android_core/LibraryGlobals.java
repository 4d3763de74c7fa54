/*
 * App-wide holder the libraries share: appConfig is the app
 * config, whose flag debug is the debug flag (dev hosts, HTTP body logging); commonPreferences is the pro-status store,
 * made on first use by whichever library needs it first; reviewerState() gives the reviewer flag state that
 * AppCheck writes.
 */
package com.elvalia.android_core;

import prefs.CommonPreferences;
import prefs.EnabledStateHolder;

public final class LibraryGlobals {
    /** App installs its config here at start; until then a release config (debug off) answers. */
    public static AppConfig appConfig = new AppConfig();

    public static CommonPreferences commonPreferences;

    private static final EnabledStateHolder reviewerState = new EnabledStateHolder();

    public static EnabledStateHolder reviewerState() {
        return reviewerState;
    }
}
