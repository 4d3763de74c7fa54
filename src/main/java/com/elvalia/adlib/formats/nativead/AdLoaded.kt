/*
 * Wraps a freshly loaded native ad, stamping its load time from the system clock.
 */
package com.elvalia.adlib.formats.nativead

import com.google.android.gms.ads.nativead.NativeAd

class AdLoaded(nativeAd: NativeAd) :
    NativeAdLoadedState(System.currentTimeMillis(), nativeAd)
