/*
 * Receives the result of the AppOpenAd.load call made by loadAd and writes it into the manager's
 * appOpenState. A failure sets Failed, which lets the next loadAd retry.
 */
package com.elvalia.adlib.formats.appopen

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenLoadCallback(
    private val appOpenManager: AppOpenManager,
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        println("AdManager - AdAppOpen : onAdFailedToLoad")
        appOpenManager.appOpenState.value = AppOpenLoadState.Failed
    }

    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        println("AdManager - AdAppOpen : onAdLoaded")

        // The callbacks are attached before Loaded is published, so any ad that showAd can pick up
        // already reports dismissal and paid events.
        appOpenAd.apply {
            fullScreenContentCallback = appOpenManager.fullScreenContentCallback
            onPaidEventListener = appOpenManager.paidEventListener
        }

        // This timestamp drives the four-hour expiry check in loadAd and showAd.
        val result = AppOpenLoadState.Loaded(System.currentTimeMillis(), appOpenAd)
        appOpenManager.appOpenState.value = result
    }
}
