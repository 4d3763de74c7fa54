/*
 * Exercises the ad library under Robolectric with a remote config whose sync status the test
 * controls. setUp clears global preferences and the stored interval. It wraps a real
 * RemoteConfigManagerImpl so that observeSyncStatus returns a flow the test can set. startAds
 * builds AdControllerImpl from AdManagerConfig's modes and starts a native-ad preload. Each test
 * then idles the main looper and checks app-open, rewarded, native, banner, consent and pro-user
 * behavior through dialogs and state flows.
 */
package com.elvalia.adlib

import android.app.Application
import android.view.View
import com.elvalia.android_core.LibraryGlobals
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import com.elvalia.adlib.formats.appopen.AppOpenState
import com.elvalia.adlib.formats.appopen.AppOpenLoadState
import com.elvalia.adlib.formats.banner.AdBannerView
import com.elvalia.adlib.formats.nativead.AdState
import com.elvalia.adlib.model.AdConfig
import com.elvalia.remoteconfiglib.FetchType
import com.elvalia.remoteconfiglib.RemoteConfigDefaults
import com.elvalia.remoteconfiglib.RemoteConfigFacade
import com.elvalia.remoteconfiglib.RemoteConfigManager
import com.elvalia.remoteconfiglib.RemoteConfigManagerImpl
import com.elvalia.remoteconfiglib.SyncStatus
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.rewarded.RewardItem
import cosplay.ai.core.ads.AdsLoader
import cosplay.ai.core.ads.ConsentResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import rewarded.RewardedAdLoader
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Starts at PROCESSING. Only remoteConfigSetsTheModesAndTheInterval moves it to COMPLETED, and
     * it does so before reading the remote values.
     */
    private val syncStatus = MutableStateFlow(SyncStatus.PROCESSING)
    /**
     * Passed to the manager in setUp; a test fills its values before calling startAds.
     */
    private val remoteDefaults = RemoteConfigDefaults()

    @Before
    fun setUp() {
        // Both are process-wide state that would otherwise carry over from one test to the next.
        // Nulling commonPreferences and zeroing interPeriod resets them.
        LibraryGlobals.commonPreferences = null
        AdPreferences.interPeriod = 0L
        val manager = RemoteConfigManagerImpl(app, remoteDefaults, FetchType.Default, null)
        // Delegates every call to the real manager except observeSyncStatus, so the test decides
        // when sync completes.
        RemoteConfigFacade.manager = object : RemoteConfigManager by manager {
            override fun observeSyncStatus() = syncStatus
        }
    }

    /** As the start-up (initlib) builds the ad library and the splash starts it. */
    private fun startAds(): AdManager {
        val config = AdManager.AdManagerConfig(app)
        AdManager.instance = AdControllerImpl(
            app, config.appOpenMode, config.interstitialMode, config.rewardedInterstitialMode,
            config.nativeMode, config.bannerMode, config.activityClasses
        )
        // The native-ad preload starts right away; nativeAdPreloadedAtSplashIsThereForBottomSheets
        // relies on it.
        return AdManager.instance!!.also { it.loadNativeAd() }
    }

    /**
     * Runs main-looper tasks due within millis of virtual time. With the default 0, only tasks
     * already due run.
     */
    private fun idle(millis: Long = 0) = ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)

    private fun idleUntil(done: () -> Boolean) {
        // Polls up to 200 times, idling the looper and sleeping 5 ms between checks, to wait for
        // work finished off the main thread. It fails if done never returns true.
        repeat(200) { idle(); if (done()) return; Thread.sleep(5) }
        fail("still waiting")
    }

    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup()

    /**
     * Marks the user pro through the KEY_APP_PRO_DATA_NO_ENCRYPT flag. commit writes
     * synchronously, so the flag is stored before startAds runs.
     */
    private fun setPro() = app.getSharedPreferences("common_preferences", 0).edit()
        .putBoolean("KEY_APP_PRO_DATA_NO_ENCRYPT", true).commit()

    /** The user leaves the app and comes back to the same screen. */
    private fun leaveAndReturn(activity: org.robolectric.android.controller.ActivityController<FragmentActivity>) {
        // The activity is stopped, then the process lifecycle is moved to RESUMED and back to
        // CREATED, so it passes through ON_START and ON_STOP before the activity restarts and
        // resumes.
        activity.pause().stop()
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).apply {
            currentState = Lifecycle.State.RESUMED
            currentState = Lifecycle.State.CREATED
        }
        activity.restart().resume()
        idle()
    }

    @Test
    fun appOpenAdAtStartAndOnReturnAfterTheInterval() {
        val ads = startAds()
        idle()
        // After one idle, an app-open ad is already loaded before any activity exists.
        assertTrue(ads.appOpenLoadState.value is AppOpenLoadState.Loaded)
        val activity = activity()
        ads.showAppOpenAd(activity.get())
        val shown = ShadowDialog.getLatestDialog()
        assertTrue(shown.isShowing)
        // While the ad's dialog is still showing, the show state reads ClosedState. DismissedState
        // appears only after the dismiss below.
        assertSame(AppOpenState.ClosedState.instance, ads.appOpenShowState.value)

        shown.dismiss()
        idle()
        assertSame(AppOpenState.DismissedState.instance, ads.appOpenShowState.value)
        idle(30_000) // the next ad is loaded 30 s after one is closed
        assertTrue(ads.appOpenLoadState.value is AppOpenLoadState.Loaded)

        // back within inter_period (60 s here) of the last ad: none
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("inter_inter", 60).commit()
        // The last ad was 30 s ago and inter_inter is 60. Returning must show no new ad, so the
        // latest dialog is still the first one.
        AdPreferences.interPeriod = System.currentTimeMillis() - 30_000
        leaveAndReturn(activity)
        assertSame(shown, ShadowDialog.getLatestDialog())

        // 61 s exceeds the 60 s period, so returning opens a new dialog that is showing.
        AdPreferences.interPeriod = System.currentTimeMillis() - 61_000
        leaveAndReturn(activity)
        assertTrue(ShadowDialog.getLatestDialog() !== shown && ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun remoteConfigSetsTheModesAndTheInterval() {
        // These values feed the remote config. Once sync is COMPLETED, getInterPeriod returns 45.
        remoteDefaults.values["inter_period"] = 45L
        remoteDefaults.values["ad_config_v6"] = """{"adAppOpenMode":2}"""
        val ads = startAds()
        syncStatus.value = SyncStatus.COMPLETED
        idle()
        assertEquals(45L, AdPreferences.getInterPeriod(app))
        ads.showAppOpenAd(activity().get())
        // With adAppOpenMode 2 from the config, showAppOpenAd ends in FailedState and opens no
        // dialog at all.
        assertSame(AppOpenState.FailedState.instance, ads.appOpenShowState.value)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun rewardedAdGrantsItsReward() {
        // The loader is used directly, without startAds. show returns true and calls the callback
        // at once with a reward of amount 1, before any further idling.
        val rewarded = RewardedAdLoader(app, AdConfig())
        rewarded.load(app)
        idle()
        var reward: RewardItem? = null
        assertTrue(rewarded.show(activity().get()) { reward = it })
        assertEquals(1, reward!!.amount)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun nativeAdPreloadedAtSplashIsThereForBottomSheets() {
        val ads = startAds()
        idle()
        // first() takes the current native-ad state. Exists means the preload started in startAds
        // finished during idle.
        assertTrue(runBlocking { ads.getNativeAd().first() } is AdState.Exists)
    }

    @Test
    fun bannerShowsItsAd() {
        startAds()
        val banner = AdBannerView(activity().get())
        idle()
        assertEquals(View.VISIBLE, banner.visibility)
        // After idling, the banner is visible and its AdView holds one child.
        assertEquals(1, (banner.getChildAt(0) as AdView).childCount)
    }

    @Test
    fun consentIsAskedUntilAnswered() {
        val activity = activity().get()
        val results = mutableListOf<ConsentResult.Completed>()
        // Each load suspends in the activity's scope. The first shows a consent form, and clicking
        // its positive button completes it with false. The second call also completes with false
        // without opening a form, since the latest alert dialog is still the first one.
        activity.lifecycleScope.launch { results += AdsLoader.load(activity) }
        idle()
        val form = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(form.isShowing)
        form.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        activity.lifecycleScope.launch { results += AdsLoader.load(activity) }
        idle()
        assertEquals(listOf(ConsentResult.Completed(false), ConsentResult.Completed(false)), results)
        assertSame(form, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun proUserSeesNoAds() {
        setPro()
        val ads = startAds()
        idle()
        // a native ad loaded before the pro state was read is dropped (destroyed) once it is
        idleUntil { runBlocking { ads.getNativeAd().first() } is AdState.NotExists }
        // With the pro flag set, the app-open load state is Unavailable. The calls after this
        // check that no app-open dialog, no banner children and no rewarded show occur.
        assertSame(AppOpenLoadState.Unavailable, ads.appOpenLoadState.value)
        val activity = activity().get()
        ads.showAppOpenAd(activity)
        // A banner created for a pro user adds no child views.
        assertEquals(0, AdBannerView(activity).childCount)
        val rewarded = RewardedAdLoader(app, AdConfig()).apply { load(app) }
        idle()
        assertFalse(rewarded.show(activity) {})
        assertNull(ShadowDialog.getLatestDialog())
    }
}
