/*
 * Receives load events for the banner's ad view: a failed load is only logged, while a successful
 * load is logged and makes the banner view visible.
 */
package com.elvalia.adlib.formats.banner

import android.util.Log

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

import je.ViewVisibilityUtils

class AdBannerListener(private val view: AdBannerView) : AdListener() {
    override fun onAdImpression() {
        super.onAdImpression()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.e("AdManager - AdBannerView", "onAdFailedToLoad $error")
    }

    override fun onAdLoaded() {
        Log.e("AdManager - AdBannerView", "onAdLoaded")
        ViewVisibilityUtils.show(view)
    }
}
