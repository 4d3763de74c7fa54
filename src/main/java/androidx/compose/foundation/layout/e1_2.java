/*
 * App-wide holder the libraries share (project code under a library package name): e is the app
 * config, whose flag a is the debug flag (dev hosts, HTTP body logging); c is the pro-status store,
 * made on first use by whichever library needs it first; a() gives the reviewer flag state that
 * AppCheck writes.
 */
package androidx.compose.foundation.layout;

import prefs.CommonPreferences;
import prefs.EnabledStateHolder;

public final class e1_2 {
    /** App installs its config here at start; until then a release config (debug off) answers. */
    public static oe.a_2 e = new oe.a_2();

    public static CommonPreferences c;

    private static final EnabledStateHolder reviewerState = new EnabledStateHolder();

    public static EnabledStateHolder a() {
        return reviewerState;
    }
}
