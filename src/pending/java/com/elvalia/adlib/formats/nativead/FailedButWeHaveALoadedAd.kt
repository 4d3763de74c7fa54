package com.elvalia.adlib.formats.nativead

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Keeps the earlier ad and its original load time after a later load failed.
 */
data class FailedButWeHaveALoadedAd(
    override val loadedTime: Long, override val nativeAd: NativeAd
) : NativeAdLoadedState(loadedTime, nativeAd)
