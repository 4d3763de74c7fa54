/*
 * Stand-in for Google Mobile Ads app-open ads (com.google.android.gms.ads.appopen, play-services-ads),
 * which is not served in a version that fits. Only the members the app calls; see ../Ads.kt.
 */
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.deliver

class AppOpenAd private constructor(adUnitId: String) : FullScreenAd(adUnitId) {
    fun show(activity: Activity) = showPlaceholder(activity)

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AppOpenAdLoadCallback) =
            deliver(adUnitId, callback) { AppOpenAd(adUnitId) }
    }
}
