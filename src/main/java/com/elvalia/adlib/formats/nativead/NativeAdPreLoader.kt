package com.elvalia.adlib.formats.nativead

import android.app.Application
import android.content.Context
import com.elvalia.android_core.LibraryGlobals
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.elvalia.adlib.AdEventTracker
import com.elvalia.adlib.AdResponseInfo
import app.resources.StringResources as AdStrings
import com.elvalia.adlib.model.AdConfig
import com.elvalia.adlib.model.AdNativeMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import prefs.CommonPreferences

/**
 * Native ad manager that pre-loads native ads and exposes the current ad state.
 *
 * @param appContext Application context
 * @param adConfig Configuration for ad behavior
 */
class NativeAdPreLoader(
    appContext: Application,
    private val adConfig: AdConfig
) {
    private val context: Context = appContext
    /**
     * SupervisorJob keeps one failed load or reload child from cancelling the rest; callbacks and
     * state writes run on Main.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val adState = MutableStateFlow<NativeAdState>(NativeAdDismissedState.instance)

    init {
        scope.launch {
            withContext(Dispatchers.IO) {
                // The shared provider is created only on first use and reused afterwards.
                if (LibraryGlobals.commonPreferences == null) {
                    LibraryGlobals.commonPreferences = CommonPreferences(context)
                }
                val appProStatus = LibraryGlobals.commonPreferences!!
                // collectLatest drops the handling of an older pro value when a newer one arrives.
                appProStatus.isAppProAsFlow().collectLatest { isAppPro ->
                    // Once the app is pro, release the loaded ad and stop all ad work
                    if (isAppPro == true) {
                        withContext(Dispatchers.Main) {
                            // The current ad is destroyed before its state is dropped so its
                            // resources are released.
                            adState.value.toState()
                                .let {
                                    if (it is AdState.Exists) {
                                        it.nativeAd?.destroy()
                                    }
                                }
                            // After the pro switch this is the last value the flow gets, because
                            // the scope is cancelled right after.
                            adState.value = NativeAdLoadingState.instance
                            // Cancelling the scope stops any pending 60-second reload, and later
                            // preloadAd calls launch nothing, so no ad loads again for this instance.
                            // It runs on Main with the state change, so a load that completes on
                            // Main in between cannot bring an ad back.
                            scope.cancel()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a flow that emits the current native ad state mapped to [AdState].
     */
    fun getNativeAd(): Flow<AdState> =
        adState.map {
            it.toState()
        }

    /**
     * Initiates pre-loading of a native ad.
     */
    fun preloadAd() {
        // Native mode OFF reports failure immediately and makes no ad request.
        if (adConfig.nativeMode == AdNativeMode.OFF.value) {
            adState.value = NativeAdFailedState.instance
            return
        }
        scope.launch {
            if (isActive) {

                /**
                 * Called when an ad impression is recorded.
                 * Waits 60 seconds before preloading next ad.
                 */
                val onImpression: () -> Unit = {
                    scope.launch {
                        // A reload is skipped if the scope was cancelled in the meantime, for
                        // example after the app turned pro.
                        if (isActive) {
                            // 60 * 1000 = 60000 ms, so the next load starts one minute after the
                            // impression.
                            delay(60 * 1000)
                            preloadAd()
                        }
                    }
                }

                // Suspends until the loader delivers an ad or reports a failed request. With a
                // blank unit id it resumes at once and no request is made.
                val currentAdState = suspendCancellableCoroutine<NativeAdState> { continuation ->

                    val adUnitId = context.getString(AdStrings.bidding_native)

                    // A blank ad unit id means no request can be made, so loading ends without an
                    // ad.
                    if (adUnitId.isBlank()) {
                        if (continuation.isActive) {
                            val current = adState.value
                            continuation.resume(
                                if (current is NativeAdLoadedState) {
                                    FailedButWeHaveALoadedAd(current.timestamp, current.nativeAd)
                                } else {
                                    NativeAdIdleState.instance
                                },
                                onCancellation = {})
                        }
                        return@suspendCancellableCoroutine
                    }

                    val adLoader = AdLoader
                        .Builder(context, adUnitId)
                        .forNativeAd { nativeAd ->

                            /**
                             * Sets up a paid event listener on the NativeAd.
                             * This callback is triggered when ads are paid.
                             */
                            nativeAd.setOnPaidEventListener { adValue: AdValue ->
                                AdEventTracker.logPaidAdImpression(
                                    context = context,
                                    format = "native_ad",
                                    adUnitId = adUnitId,
                                    mediationName = AdResponseInfo.getMediationAdapterName(nativeAd.responseInfo),
                                    adValue = adValue
                                )
                            }

                            // The callback can arrive after the coroutine was cancelled, and a
                            // continuation may be resumed only once, so it is checked first.
                            if (continuation.isActive) {
                                continuation.resume(AdLoaded(nativeAd), onCancellation = { nativeAd.destroy() })
                            } else {
                                nativeAd.destroy()
                            }
                        }
                        .withAdListener(NativeAdImpressionListener(
                            onImpression
                        ) {
                            // A failed request (no fill, no network) ends loading without a new ad;
                            // an earlier ad is kept, as with a blank unit id.
                            if (continuation.isActive) {
                                val current = adState.value
                                continuation.resume(
                                    if (current is NativeAdLoadedState) {
                                        FailedButWeHaveALoadedAd(current.timestamp, current.nativeAd)
                                    } else {
                                        NativeAdFailedState.instance
                                    },
                                    onCancellation = {})
                            }
                        })
                        .withNativeAdOptions(
                            NativeAdOptions.Builder()
                                .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                                .build()
                        )
                        .build()

                    val adRequest = AdRequest.Builder().build()

                    adLoader.loadAd(adRequest)
                }

                when (currentAdState) {
                    is AdLoaded -> {
                        // The previous ad is destroyed before the new one replaces it; once
                        // overwritten it can no longer be reached to destroy.
                        adState.value.toState().let {
                            if (it is AdState.Exists) {
                                it.nativeAd?.destroy()
                            }
                        }

                        adState.value = currentAdState
                    }

                    else -> {
                        // Any state other than a fresh ad replaces the current value without
                        // destroying anything.
                        adState.value = currentAdState
                    }
                }
            }
        }
    }
}
