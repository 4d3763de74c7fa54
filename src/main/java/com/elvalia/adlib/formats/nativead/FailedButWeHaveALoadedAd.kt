/*
 * Keeps a given earlier load time and ad in the loaded state instead of stamping a new time.
 */
package com.elvalia.adlib.formats.nativead

import com.google.android.gms.ads.nativead.NativeAd

class FailedButWeHaveALoadedAd(
    loadedTime: Long, nativeAd: NativeAd
) : NativeAdLoadedState(loadedTime, nativeAd)
