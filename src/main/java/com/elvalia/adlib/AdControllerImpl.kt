/*
 * Wires the ad formats behind AdManager: the constructor's modes become one shared AdConfig, and
 * the interstitial, app-open, rewarded and native loaders are created lazily with that object.
 * loadNativeAd starts the SDK unless the user is pro, loads the app-open ad first, then starts the
 * native and interstitial loads and a delayed rewarded load. A remote-config callback then
 * overwrites the config fields. At construction, required bidding strings are checked, and a
 * foreground tracker is registered that shows the app-open ad unless a skip flag, pro status or
 * the minimum interval blocks it.
 */
package com.elvalia.adlib

import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.MobileAds
import com.elvalia.adlib.formats.appopen.AppOpenManager
import com.elvalia.adlib.formats.appopen.AppOpenState
import com.elvalia.adlib.formats.appopen.AppOpenLoadState
import com.elvalia.adlib.formats.nativead.AdState
import com.elvalia.adlib.formats.nativead.NativeAdPreLoader
import com.elvalia.adlib.model.AdAppOpenMode
import com.elvalia.adlib.model.AdBannerMode
import com.elvalia.adlib.model.AdConfig
import com.elvalia.adlib.model.AdInterstitialMode
import com.elvalia.adlib.model.AdNativeMode
import com.elvalia.adlib.model.AdRewardedInterstitialMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import interstitial.InterstitialAdLoader
import rewarded.RewardedAdLoader
import kotlin.math.max

class  AdControllerImpl(
     val application: Application,
     appOpenMode: AdAppOpenMode,
     interstitialMode: AdInterstitialMode,
     rewardedInterOpenMode: AdRewardedInterstitialMode,
     nativeMode: AdNativeMode,
     bannerMode: AdBannerMode,
     adBlockActivities: ArrayList<Class<out Activity>>
) : AdManager {
    override fun getNativeAd(): Flow<AdState> =
        nativeAdPreLoader.value.getNativeAd()

    /**
     * valueOf throws IllegalArgumentException when the string in config.bannerMode, which remote
     * config may have replaced, matches no constant name.
     */
    override fun getBannerMode(): AdBannerMode =
        AdBannerMode.valueOf(config.bannerMode)

    override fun loadNativeAd() {
        // Only SDK initialization depends on pro status; the loads below are launched either way.
        if (!AdPreferences.isAppPro(application.applicationContext)) {
            MobileAds.initialize(application)
        }

        // The child loads start only after appOpenManager.loadAd returns.
        scope.launch {
            appOpenManager.loadAd(application)
            launch { nativeAdPreLoader.value.preloadAd() }
            launch { interstitialAd.value.load(application) }
            launch {
                // Rewarded ad is loaded after a short delay
                delay(7500)
                // The 7500 ms count starts after appOpenManager.loadAd has returned, since this
                // child is launched only then.
                rewardedAd.value.load(application)
            }
        }

        // Remote config values replace the local ad modes
        RemoteConfigHelper(application) { adConfig ->
            config.appOpenMode = adConfig.appOpenMode
            config.rewardedInterstitialMode = adConfig.rewardedInterstitialMode
            config.interstitialMode = adConfig.interstitialMode
            config.nativeMode = adConfig.nativeMode
            config.bannerMode = adConfig.bannerMode
        }
    }


    /**
     * SupervisorJob keeps a failed top-level launch from cancelling the scope, and Main runs the
     * loads on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The same config object is passed to every loader and later mutated by the remote-config
     * callback.
     */
    private val config = AdConfig().apply {
        this.interstitialMode = interstitialMode.value
        this.rewardedInterstitialMode = rewardedInterOpenMode.value
        this.appOpenMode = appOpenMode.value
        this.nativeMode = nativeMode.value
        this.bannerMode = bannerMode.value
    }

    /**
     * Each lazy loader is built on its first value access, so no loader exists until loadNativeAd,
     * a show call or a state getter needs it.
     */
    private val interstitialAd = lazy {
        InterstitialAdLoader(
            context = application,
            config = config,
            adBlockActivities = adBlockActivities
        )
    }

    private val appOpenAd = lazy {
        AppOpenManager(
            context = application,
            adConfig = config,
            adScope = scope,
            adBlockActivities = adBlockActivities
        )
    }

    private val appOpenManager: AppOpenManager
        get() = appOpenAd.value

    /**
     * Reading either state flow creates the AppOpenManager if it does not exist yet.
     */
    override val appOpenLoadState: StateFlow<AppOpenLoadState>
        get() = appOpenManager.appOpenStateFlow

    override val appOpenShowState: StateFlow<AppOpenState>
        get() = appOpenManager.showStateFlow

    override fun showAppOpenAd(activity: FragmentActivity) {
        appOpenManager.showAd(activity)
    }

    private val rewardedAd = lazy { RewardedAdLoader(application, config) }

    private val nativeAdPreLoader = lazy { NativeAdPreLoader(application, config) }

    /**
     * Runs after scope and config are initialized, because property initializers and init blocks
     * execute in textual order.
     */
    init {
        // error throws IllegalStateException, so a blank bidding string fails construction only
        // for formats whose mode is not OFF.
        if (config.appOpenMode != AdAppOpenMode.OFF.value) {
            if (application.getString(R.string.bidding_app_open).isBlank()) {
                error("bidding_app_open string resource can not be empty")
            }
        }
        if (config.rewardedInterstitialMode != AdRewardedInterstitialMode.OFF.value) {
            if (application.getString(R.string.bidding_rewarded).isBlank()) {
                error("bidding_rewarded string resource can not be empty")
            }
        }

        AppStateTracker(application, appRecentlyForegrounded = {
            if (AdPreferences.skipNextAd) {
                // The flag is consumed, so exactly one foreground return is skipped per set.
                AdPreferences.skipNextAd = false
                println("AdManager - " + "AdController systemDialogAppeared")
                return@AppStateTracker
            }

            if (AdPreferences.isAppPro(application)) {
                return@AppStateTracker
            }

            // Skip if the minimum interval (in seconds) since the last ad has not passed
            if (System.currentTimeMillis() - AdPreferences.interPeriod < max(
                    1L,
                    AdPreferences.getInterPeriod(application)
                ) * 1000
            ) {
                println("AdManager - " + "AdController too frequent ad")
                return@AppStateTracker
            }

            appOpenManager.showAd(it)
        })
    }
}
