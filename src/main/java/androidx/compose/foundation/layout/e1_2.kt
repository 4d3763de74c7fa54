/*
 * App-wide holder the libraries share (project code under a library package name): [e] is the app
 * config, whose flag `a` is the debug flag (dev hosts, HTTP body logging); [c] is the pro-status
 * store, made on first use by whichever library needs it first; [a] gives the reviewer flag state
 * that AppCheck writes.
 */
package androidx.compose.foundation.layout

import prefs.CommonPreferences
import prefs.EnabledStateHolder

object e1_2 {
    /** App installs its config here at start; until then a release config (debug off) answers. */
    @JvmField
    var e: oe.a_2 = oe.a_2()

    @JvmField
    var c: CommonPreferences? = null

    private val reviewerState = EnabledStateHolder()

    @JvmStatic
    fun a(): EnabledStateHolder = reviewerState
}
