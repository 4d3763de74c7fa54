/*
 * Load lifecycle of an app-open ad. Only Idle, Failed or an expired Loaded state let loadAd send a
 * new request.
 */
package com.elvalia.adlib.formats.appopen

import com.google.android.gms.ads.appopen.AppOpenAd

sealed class AppOpenState2 {
    object Idle : AppOpenState2()
    object Off : AppOpenState2()
    object Unavailable : AppOpenState2()
    data class Loading(val timeInMillis: Long) : AppOpenState2()
    data class Loaded(val loadedTime: Long, val appOpenAd: AppOpenAd) : AppOpenState2()
    object Failed : AppOpenState2()
}
