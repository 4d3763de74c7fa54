/*
 * Holds the application context and a shared IO-dispatcher coroutine scope whose SupervisorJob
 * keeps one failed child from cancelling the others.
 */
package com.elvalia.initlib.initializers.optional.eventbox

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import net.elvalia.analyticslib.eventbox.EventBoxConfig

class AppsFlyerTracker(val appContext: Context) {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The tracker EventBox hands the paywall events to, for AppsFlyer. */
    fun getReporterData(): EventBoxConfig.Reporter.CustomReporter.Tracker = AppsFlyerEventTracker(this)
}
