/*
 * Loads and shows full-screen app-open ads and tracks them in two separate state flows:
 * appOpenState follows the ad's load lifecycle, and showState records the outcome of each show
 * request. loadAd sends a request, and AppOpenLoadCallback answers it by storing a Loaded state
 * that holds the ad. showAd reads that state and shows the ad only if it was loaded less than four
 * hours ago; otherwise it resets and reloads. When the ad is dismissed, the content callback
 * schedules the next load.
 */
package com.elvalia.adlib.formats.appopen

import android.app.Activity
import android.app.Application
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.elvalia.adlib.AdPreferences
import com.elvalia.adlib.R
import com.elvalia.adlib.model.AdAppOpenMode
import com.elvalia.adlib.model.AdConfig
import app.logging.ErrorReporter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AppOpenManager(
    val context: Application,
    private val adConfig: AdConfig,
    private val adScope: CoroutineScope,
    private val adBlockActivities: ArrayList<Class<out Activity>>,
) {

    /**
     * Public and mutable so that AppOpenLoadCallback can publish load results and
     * AppOpenPaidEventListener can read the loaded ad.
     */
    val appOpenState = MutableStateFlow<AppOpenLoadState>(AppOpenLoadState.Idle)

    val appOpenStateFlow: StateFlow<AppOpenLoadState> = appOpenState.asStateFlow()

    /**
     * Result of the latest showAd call, exposed read-only through showStateFlow.
     */
    private val showState = MutableStateFlow<AppOpenState>(AppOpenState.LoadingState.instance)

    val showStateFlow: StateFlow<AppOpenState> = showState.asStateFlow()

    /**
     * Logs paid impressions of the loaded ad
     */
    val paidEventListener = AppOpenPaidEventListener(this)
    /**
     * AppOpenLoadCallback attaches this to every loaded ad, so these events belong to whichever ad
     * showAd displayed.
     */
    val fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            println("AdManager - AdAppOpen : onAdDismissedFullScreenContent")
            AdPreferences.interPeriod = System.currentTimeMillis()
            showState.value = AppOpenState.DismissedState.instance
            // Resetting to Idle lets the delayed loadAd pass its state check. The reload waits
            // 30000 ms inside adScope, so it never runs if that scope is cancelled first.
            appOpenState.value = AppOpenLoadState.Idle

            adScope.launch {
                delay(30000L)
                loadAd(context)
            }
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            // Only showState changes here. appOpenState keeps its Loaded value, so a later showAd
            // can try the same ad again.
            showState.value = AppOpenState.IdleState.instance
            val throwable = Throwable("AdManager - AdAppOpen : " + adError.message)
            ErrorReporter.reportError(throwable)
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            println("AdManager - AdAppOpen : onAdShowedFullScreenContent")
            AdPreferences.interPeriod = System.currentTimeMillis()
        }
    }

    /**
     * Callback for AppOpen loading callbacks
     */
    private val loadCallback = AppOpenLoadCallback(this)

    /**
     * Sets Off when the mode is off and Unavailable for pro users. A new request starts only from
     * Idle, Failed or an expired Loaded state. Loading, and an Off or Unavailable state left by an
     * earlier call, return without a request.
     */
    fun loadAd(context: Context) {
        if (adConfig.appOpenMode == AdAppOpenMode.OFF.value) {
            appOpenState.value = AppOpenLoadState.Off
            println("AdManager - AdAppOpen : AdAppOpenMode is off, so appOpen ads will not be loaded")
            return
        }

        if (AdPreferences.isAppPro(this.context)) {
            appOpenState.value = AppOpenLoadState.Unavailable
            return
        }

        when (val state = appOpenState.value) {
            is AppOpenLoadState.Idle -> Unit
            is AppOpenLoadState.Failed -> Unit
            is AppOpenLoadState.Loaded -> {
                // Example: an ad loaded 3h59m ago is kept and the method returns. At exactly 4h,
                // loadTime equals 14,400,000 ms, so the ad counts as expired and a new one is
                // requested.
                val loadTime = System.currentTimeMillis() - state.loadedTime
                val maxLoadTime = TimeUnit.HOURS.toMillis(4)
                val isExpired = loadTime >= maxLoadTime

                if (!isExpired) {
                    return
                }
            }
            else -> return
        }

        // Loading is set before the request, so overlapping calls fall into the else branch and
        // never send a second request.
        appOpenState.value = AppOpenLoadState.Loading(System.currentTimeMillis())
        val adRequest = AdRequest.Builder().build()
        // The request uses the caller's context, but the ad unit string is read from the
        // Application.
        AppOpenAd.load(
            context,
            this.context.getString(R.string.bidding_app_open),
            adRequest,
            loadCallback
        )
    }

    fun showAd(activity: Activity) {
        if (adConfig.appOpenMode == AdAppOpenMode.OFF.value) {
            showState.value = AppOpenState.FailedState.instance
            println("AdManager - AdAppOpen : AdAppOpenMode is off, so appOpen ads will not be showed")
            return
        }

        // For pro users, showState becomes ShowingState and no ad is shown.
        if (AdPreferences.isAppPro(context)) {
            showState.value = AppOpenState.ShowingState.instance
            return
        }


        // A show in progress leaves ClosedState. Further calls return here until dismissal sets
        // DismissedState or a failed show sets IdleState.
        if (showState.value is AppOpenState.ClosedState) {
            return
        }

        val activityInstance = activity::class.java
        // Compares the exact runtime class, so a subclass of a listed activity is not blocked.
        if (adBlockActivities.contains(activityInstance)) {
            println("AdManager - AdAppOpen : (show) this activity can not show app-open-ad")
            showState.value = AppOpenState.IdleState.instance
            return
        }

        val state = appOpenState.value
        if (state is AppOpenLoadState.Loaded) {
            val loadTime = System.currentTimeMillis() - state.loadedTime
            val maxLoadTime = TimeUnit.HOURS.toMillis(4)

            val isExpired = loadTime >= maxLoadTime
            if (!isExpired) {
                AdPreferences.interPeriod = System.currentTimeMillis()
                showState.value = AppOpenState.ClosedState.instance
                state.appOpenAd.apply {
                    // Records the showing activity's simple name under the ad unit id before show
                    // is called.
                    AdPreferences.activityNames[state.appOpenAd.adUnitId] =
                        activity::class.java.simpleName
                }.show(activity)
            } else {
                //Immediately set the state to idle and load a new ad
                showState.value = AppOpenState.LoadedState.instance
                appOpenState.value = AppOpenLoadState.Idle
                // appOpenState was just set to Idle, so this loadAd call passes its state check
                // and requests a fresh ad.
                loadAd(context)
            }
        } else {
            // If no ad is loaded, showState still becomes LoadedState and nothing is shown.
            showState.value = AppOpenState.LoadedState.instance
        }
    }
}
