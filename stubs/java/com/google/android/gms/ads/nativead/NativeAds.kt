/*
 * Stand-in for Google Mobile Ads native ads (com.google.android.gms.ads.nativead, play-services-ads),
 * which is not served in a version that fits. Only the members the app calls. The native ad is a
 * plain placeholder (a headline, a body and a button text, no icon, media, price, store or rating);
 * binding it to a NativeAdView records its one impression.
 */
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

class NativeAd internal constructor(private val adListener: AdListener?) {
    val headline: String? = "Ad"
    val body: String? = "Placeholder ad"
    val callToAction: String? = "Open"
    val icon: Image? = null
    val mediaContent: MediaContent? = null
    val price: String? = null
    val store: String? = null
    val starRating: Double? = null
    val responseInfo: ResponseInfo? = ResponseInfo(null)
    private var onPaidEventListener: OnPaidEventListener? = null
    private var impressed = false
    private var destroyed = false

    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        onPaidEventListener = listener
    }

    internal fun recordImpression() {
        if (impressed || destroyed) return
        impressed = true
        adListener?.onAdImpression()
    }

    fun destroy() {
        destroyed = true
        onPaidEventListener = null
    }

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

class MediaContent

class NativeAdOptions private constructor() {
    class Builder {
        fun setMediaAspectRatio(ratio: Int) = this
        fun setAdChoicesPlacement(placement: Int) = this
        fun build() = NativeAdOptions()
    }

    companion object {
        const val NATIVE_MEDIA_ASPECT_RATIO_ANY = 1
        const val ADCHOICES_TOP_RIGHT = 1
    }
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var mediaContent: MediaContent? = null
        private set

    fun setMediaContent(content: MediaContent?) {
        mediaContent = content
    }
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var mediaView: MediaView? = null
    var priceView: View? = null
    var storeView: View? = null
    var starRatingView: View? = null
    var nativeAd: NativeAd? = null
        private set

    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
        ad.recordImpression()
    }
}
