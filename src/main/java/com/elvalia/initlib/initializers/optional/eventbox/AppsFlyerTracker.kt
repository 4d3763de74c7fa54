/*
 * Holds the application context and a shared IO-dispatcher coroutine scope whose SupervisorJob
 * keeps one failed child from cancelling the others.
 */
package com.elvalia.initlib.initializers.optional.eventbox

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class AppsFlyerTracker(val appContext: Context) {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
