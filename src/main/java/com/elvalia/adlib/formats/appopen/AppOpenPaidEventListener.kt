/*
 * Logs paid impression revenue for app-open ads, taking the ad unit id and mediation adapter name
 * from the manager's current state.
 */
package com.elvalia.adlib.formats.appopen

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.elvalia.adlib.AdEventTracker
import com.elvalia.adlib.AdResponseInfo

class AppOpenPaidEventListener(
    private val appOpenManager: AppOpenManager,
) : OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        // The ad is read at event time. If appOpenState is no longer Loaded, the event is dropped
        // without logging.
        val loadedAd = appOpenManager.appOpenState.value as? AppOpenLoadState.Loaded
        val loadedAppOpenAd = loadedAd?.appOpenAd
        loadedAppOpenAd?.let {
            AdEventTracker.logPaidAdImpression(
                appOpenManager.context,
                "app_open",
                loadedAppOpenAd.adUnitId,
                AdResponseInfo.getMediationAdapterName(loadedAppOpenAd.responseInfo),
                adValue
            )
        }
    }
}
