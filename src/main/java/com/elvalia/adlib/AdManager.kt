/*
 * Declares what callers can ask of the ad layer: the banner mode, showing an app-open ad,
 * interstitial and rewarded state, and native ad loading and observing. AdManagerConfig gathers
 * the per-format modes, which start from DefaultAdModes, together with the list of activity
 * classes that an implementation is given.
 */
package com.elvalia.adlib

import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.elvalia.adlib.formats.nativead.AdState
import com.elvalia.adlib.model.AdAppOpenMode
import com.elvalia.adlib.model.AdBannerMode
import com.elvalia.adlib.model.AdInterstitialMode
import com.elvalia.adlib.model.AdNativeMode
import com.elvalia.adlib.model.AdRewardedInterstitialMode
import com.elvalia.adlib.formats.appopen.AppOpenState
import com.elvalia.adlib.formats.appopen.AppOpenLoadState
import defaults.AdDefaults as DefaultAdModes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface AdManager {

    fun getBannerMode(): AdBannerMode

    fun showAppOpenAd(activity: FragmentActivity)

    // The app-open ad's load state and the result of its latest show.
    val appOpenLoadState: StateFlow<AppOpenLoadState>

    val appOpenShowState: StateFlow<AppOpenState>

    fun getNativeAd(): Flow<AdState>

    fun loadNativeAd()

    class AdManagerConfig(val app: Application) {
        val appOpenMode: AdAppOpenMode = DefaultAdModes.appOpenMode
        val interstitialMode: AdInterstitialMode = DefaultAdModes.interstitialMode
        // The rewarded interstitial mode and the native mode are var and can be replaced after
        // construction. The other modes are fixed at their defaults.
        var rewardedInterstitialMode: AdRewardedInterstitialMode = DefaultAdModes.rewardedInterstitialMode
        var nativeMode: AdNativeMode = DefaultAdModes.nativeMode
        val bannerMode: AdBannerMode = DefaultAdModes.bannerMode
        // Starts empty. Callers add the activity classes that the ad logic should consider.
        val activityClasses: ArrayList<Class<out Activity>> = ArrayList<Class<out Activity>>()
    }

    companion object {
        // Set once by the ad library's start-up (initlib) to the AdControllerImpl it builds.
        var instance: AdManager? = null
    }
}
