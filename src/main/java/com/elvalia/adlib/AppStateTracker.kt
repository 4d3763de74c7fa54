/*
 * Detects when the app returns to the foreground, and whether an activity came back after only
 * being paused. Process ON_STOP marks the state as recently backgrounded. The next resume of a
 * non-ignored activity then fires appRecentlyForegrounded once and resets the state. Separately, a
 * pause followed by a resume of the same activity sets AdPreferences.skipNextAd, and a pause
 * followed by a stop clears it. Activities from billing, Google, and ad SDK packages are excluded
 * from both checks.
 */
package com.elvalia.adlib

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

internal class AppStateTracker(application: Application, private val appRecentlyForegrounded: (Activity) -> Unit) :
    Application.ActivityLifecycleCallbacks, LifecycleObserver {

    init {
        // Both the per-activity callbacks and the process lifecycle are needed. The process
        // ON_STOP event marks backgrounding, while activity resumes pick up the return.
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private val ignoredActivityPrefixes = arrayListOf(
        "com.android.billingclient",
        "com.google.android",
        "com.bytedance.sdk.openadsdk",
        "com.applovin."
    )
    private var state: ActivityState = ActivityState.STABLE
    private var lastActivityName = ""

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Classes without a canonical name, such as anonymous or local classes, are skipped
        // entirely.
        val activityName = activity.javaClass.canonicalName ?: return
        if (ignoredActivityPrefixes.any { activityName.startsWith(it) }) {
            // Resuming an ignored SDK or billing activity clears the background mark. Returning
            // from it therefore never counts as coming back to the foreground.
            state = ActivityState.STABLE
            return
        }

        // the last paused activity came back without having been stopped
        if (lastActivityName == activityName) {
            lastActivityName = ""
            AdPreferences.skipNextAd = true
        }

        if (state == ActivityState.RECENTLY_BACKGROUND) {
            state = ActivityState.STABLE
            appRecentlyForegrounded.invoke(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        val activityName = activity.javaClass.canonicalName ?: return
        if (ignoredActivityPrefixes.any { activityName.startsWith(it) }) {
            return
        }
        // Only the most recently paused non-ignored activity is remembered.
        lastActivityName = activityName
    }

    override fun onActivityStopped(activity: Activity) {
        val activityName = activity.javaClass.canonicalName ?: return
        if (ignoredActivityPrefixes.any { activityName.startsWith(it) }) {
            return
        }
        // the last paused activity was stopped
        if (lastActivityName == activityName) {
            lastActivityName = ""
            AdPreferences.skipNextAd = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        // Fires when the whole process moves to the background, not when a single activity stops.
        state = ActivityState.RECENTLY_BACKGROUND
    }
}
