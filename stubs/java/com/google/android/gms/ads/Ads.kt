/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads, play-services-ads), which is not served
 * in a version that fits. Only the members the app calls. No ad network is reached: a load with an ad
 * unit id answers on the main thread with a plain placeholder ad, a load with a blank id fails.
 * A full-screen ad shows a full-screen dialog with the word "Ad" and a Close button.
 */
package com.google.android.gms.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.math.roundToInt

object MobileAds {
    /** Nothing to set up without a network. */
    @JvmStatic
    fun initialize(context: Context) {
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String) {
    override fun toString() = "AdError(code=$code, message=$message)"
}

class LoadAdError(code: Int, message: String) : AdError(code, message)

class ResponseInfo(val mediationAdapterClassName: String?)

class AdValue(val precisionType: Int, val currencyCode: String, val valueMicros: Long)

fun interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: com.google.android.gms.ads.rewarded.RewardItem)
}

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdImpression() {}
}

abstract class AdLoadCallback<T> {
    open fun onAdLoaded(ad: T) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
}

/** Runs [block] on the main thread later, as the SDK answers loads. */
internal fun postToMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

/** Answers a load: a placeholder ad for an ad unit id, an error for a blank one. */
internal fun <T> deliver(adUnitId: String, callback: AdLoadCallback<T>, make: () -> T) = postToMain {
    if (adUnitId.isBlank()) callback.onAdFailedToLoad(LoadAdError(1, "Invalid ad unit id."))
    else callback.onAdLoaded(make())
}

/** What app-open, interstitial and rewarded ads share: one show, on a full-screen placeholder. */
abstract class FullScreenAd(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    var onPaidEventListener: OnPaidEventListener? = null
    val responseInfo = ResponseInfo(null)
    private var shown = false

    protected fun showPlaceholder(activity: Activity, onShown: () -> Unit = {}) {
        val callback = fullScreenContentCallback
        if (shown) {
            callback?.onAdFailedToShowFullScreenContent(AdError(1, "The ad has already been shown."))
            return
        }
        shown = true
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val layout = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(activity).apply { text = "Ad" })
            addView(Button(activity).apply { text = "Close"; setOnClickListener { dialog.dismiss() } })
        }
        dialog.setContentView(layout)
        dialog.setOnDismissListener { callback?.onAdDismissedFullScreenContent() }
        dialog.show()
        callback?.onAdShowedFullScreenContent()
        onShown()
    }
}

class AdSize(val width: Int, val height: Int) {
    fun getHeightInPixels(context: Context) = (height * context.resources.displayMetrics.density).roundToInt()

    companion object {
        /** The standard banner height, 50 dp, at the given width in dp. */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}

/** A banner: once loaded it holds one placeholder text "Ad". */
class AdView(context: Context) : FrameLayout(context) {
    var adListener: AdListener? = null
    var onPaidEventListener: OnPaidEventListener? = null
    var adUnitId: String = ""
    var responseInfo: ResponseInfo? = null
        private set
    private var size: AdSize? = null
    private var destroyed = false

    fun setAdSize(adSize: AdSize) {
        size = adSize
    }

    fun loadAd(request: AdRequest) = postToMain {
        if (destroyed) return@postToMain
        if (adUnitId.isBlank() || size == null) {
            adListener?.onAdFailedToLoad(LoadAdError(1, "Invalid ad unit id or ad size."))
            return@postToMain
        }
        removeAllViews()
        addView(TextView(context).apply { text = "Ad"; gravity = Gravity.CENTER })
        responseInfo = ResponseInfo(null)
        adListener?.onAdLoaded()
        adListener?.onAdImpression()
    }

    fun destroy() {
        destroyed = true
        removeAllViews()
    }
}

class AdLoader private constructor(
    private val adUnitId: String,
    private val onLoaded: com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?,
) {
    fun loadAd(request: AdRequest) = postToMain {
        if (adUnitId.isBlank()) adListener?.onAdFailedToLoad(LoadAdError(1, "Invalid ad unit id."))
        else onLoaded?.onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd(adListener))
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var onLoaded: com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener) =
            apply { onLoaded = listener }

        fun withAdListener(listener: AdListener) = apply { adListener = listener }

        fun withNativeAdOptions(options: com.google.android.gms.ads.nativead.NativeAdOptions) = this

        fun build() = AdLoader(adUnitId, onLoaded, adListener)
    }
}
