/*
 * Models whether a native ad is held: none, or one specific ad.
 */
package com.elvalia.adlib.formats.nativead

import com.google.android.gms.ads.nativead.NativeAd

sealed class AdState {
    object NotExists : AdState()
    data class Exists(val nativeAd: NativeAd) : AdState()
}
