/*
 * Records the most recent lifecycle callback for the splash and main screens, keeping one state
 * per screen in two public mutable fields. Each override checks the activity's type and overwrites
 * only the matching field, so callbacks for any other activity change nothing. Callbacks arrive
 * only after the instance is registered with the Application.
 */
package cosplay.ai.art.generator.landing.callback

import android.app.Activity
import android.app.Application
import android.os.Bundle
import cosplay.ai.art.generator.main.MainActivity
import cosplay.ai.art.generator.splash.SplashActivity

class CustomActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Both fields start at DESTROYED, so a screen that was never created reads the same as one
     * that was torn down. Each field holds only the latest event, so if two instances of the same
     * screen overlap, whichever reported last wins.
     */
    var splashActivityState = ActivityState.DESTROYED
    var mainActivityState = ActivityState.DESTROYED

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is SplashActivity) {
            splashActivityState = ActivityState.CREATED
        } else if (activity is MainActivity) {
            mainActivityState = ActivityState.CREATED
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is SplashActivity) {
            splashActivityState = ActivityState.DESTROYED
        } else if (activity is MainActivity) {
            mainActivityState = ActivityState.DESTROYED
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity is SplashActivity) {
            splashActivityState = ActivityState.PAUSED
        } else if (activity is MainActivity) {
            mainActivityState = ActivityState.PAUSED
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is SplashActivity) {
            splashActivityState = ActivityState.RESUMED
        } else if (activity is MainActivity) {
            mainActivityState = ActivityState.RESUMED
        }
    }

    /**
     * Saving instance state changes neither field, so each keeps the value left by the pause or
     * stop around it.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is SplashActivity) {
            splashActivityState = ActivityState.STARTED
        } else if (activity is MainActivity) {
            mainActivityState = ActivityState.STARTED
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is SplashActivity) {
            splashActivityState = ActivityState.STOPPED
        } else if (activity is MainActivity) {
            mainActivityState = ActivityState.STOPPED
        }
    }

    /**
     * There is one constant for each tracked callback. When the main screen goes to the background
     * it normally passes PAUSED and then STOPPED, so its field ends at STOPPED.
     */
    enum class ActivityState {
        CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED
    }
}
