/*
 * Load lifecycle of an app-open ad. Only Idle, Failed or an expired Loaded state let loadAd send a
 * new request.
 */
package com.elvalia.adlib.formats.appopen

import com.google.android.gms.ads.appopen.AppOpenAd

sealed class AppOpenLoadState {
    object Idle : AppOpenLoadState()
    object Off : AppOpenLoadState()
    object Unavailable : AppOpenLoadState()
    data class Loading(val timeInMillis: Long) : AppOpenLoadState()
    data class Loaded(val loadedTime: Long, val appOpenAd: AppOpenAd) : AppOpenLoadState()
    object Failed : AppOpenLoadState()
}
