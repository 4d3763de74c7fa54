/*
 * Hosts an adaptive anchored banner ad in a FrameLayout. When the banner mode is not OFF and the
 * app is not pro, construction computes a full-width ad size, registers AdBannerLayoutListener to
 * reserve height, starts the pro-status watcher and loads an ad. The watcher collects on IO and
 * switches to Main to tear the ad down once pro becomes true. It is cancelled on detach and
 * restarted on attach while layoutListener is set. loadAd and clearAd share the adView field, and
 * loadAd always clears first.
 */
package com.elvalia.adlib.formats.banner

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import com.elvalia.android_core.LibraryGlobals

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.elvalia.adlib.AdEventTracker
import com.elvalia.adlib.AdResponseInfo
import com.elvalia.adlib.AdManager
import com.elvalia.adlib.AdPreferences
import com.elvalia.adlib.R
import com.elvalia.adlib.model.AdBannerMode

import je.ViewVisibilityUtils

import prefs.CommonPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class AdBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var adView: AdView? = null

    /**
     * The application context, not the view's context, backs the AdView, the preferences and the
     * size calculation.
     */
    internal val appContext: Context = context.applicationContext

    private val handler = Handler()

    /**
     * clearAd swaps these no-op listeners onto the AdView before destroying it, so later callbacks
     * no longer reach this view.
     */
    private val emptyAdListenerLazy = lazy { object : AdListener() {} }
    private val emptyAdListener: AdListener
        get() = emptyAdListenerLazy.value

    private val adListenerLazy = lazy { AdBannerListener(this) }
    private val adListener: AdBannerListener
        get() = adListenerLazy.value

    private val emptyPaidEventListenerLazy = lazy { OnPaidEventListener { } }
    private val emptyPaidEventListener: OnPaidEventListener
        get() = emptyPaidEventListenerLazy.value

    /**
     * Reports a paid impression with the current AdView's unit id and mediation adapter name, and
     * does nothing once adView has been cleared.
     */
    private val paidEventListenerLazy = lazy {
        OnPaidEventListener { value ->
            adView?.let {
                AdEventTracker.logPaidAdImpression(
                    appContext,
                    "banner",
                    it.adUnitId,
                    AdResponseInfo.getMediationAdapterName(it.responseInfo),
                    value
                )
            }
        }
    }
    private val paidEventListener: OnPaidEventListener
        get() = paidEventListenerLazy.value

    /**
     * Set only in the ad branch of init, and set back to null by AdBannerLayoutListener after the
     * first layout. Once it is null, onAttachedToWindow no longer restarts the watcher.
     */
    internal var layoutListener: AdBannerLayoutListener? = null

    private var job: Job? = null

    /**
     * Assigned only in the ad branch of init, so loadAd and the layout listener must not run
     * before that assignment.
     */
    internal lateinit var adSize: AdSize

    init {
        val adManager = AdManager.instance
            ?: throw IllegalStateException("Did you forgot to add AdManager.initialize() in your Application onCreate().")
        val paidZone = adManager.getBannerMode()

        inflate(context, R.layout.adlib_layout_ad_banner, this)

        when {
            paidZone != AdBannerMode.OFF &&
                    !AdPreferences.isAppPro(appContext) -> {
                layoutListener = AdBannerLayoutListener(this)

                watchProStatus()
                // Converts the screen width to dp: for example, 1080 px at density 2.75 gives
                // 392.7, which truncates to 392 dp.
                val width = Resources.getSystem().displayMetrics.widthPixels.toFloat()
                val density = Resources.getSystem().displayMetrics.density
                val adWidth = (width / density).toInt()
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(appContext, adWidth)
                // Registered after adSize is assigned, because the listener reads adSize.
                layoutListener?.let {
                    viewTreeObserver?.addOnGlobalLayoutListener(it)
                }
                loadAd()
            }
        }
    }

    private fun watchProStatus() {
        // Cancels any earlier watcher so that only one collector is active.
        job?.cancel()
        job = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // Creates the shared preferences on first use if no other code has set them.
            if (LibraryGlobals.commonPreferences == null) {
                LibraryGlobals.commonPreferences = CommonPreferences(appContext)
            }

            // Once the app turns pro, stop showing banners
            LibraryGlobals.commonPreferences!!.isAppProAsFlow().collectLatest { isAppProAsFlow ->
                if (isAppProAsFlow == true) {
                    withContext(Dispatchers.Main) {
                        // Cancelling its own job here ends further collection. The rest of this
                        // block still runs because nothing in it suspends.
                        handler.removeCallbacksAndMessages(null)
                        job?.cancel()
                        clearAd()
                        removeAllViews()
                        ViewVisibilityUtils.refresh(this@AdBannerView)
                        layoutListener?.let { viewTreeObserver?.removeOnGlobalLayoutListener(it) }
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the watcher only if an ad was set up and the previous watcher is not active,
        // for example after a detach cancelled it.
        if (layoutListener != null && job?.isActive != true) {
            watchProStatus()
        }
    }

    override fun onDetachedFromWindow() {
        job?.cancel()
        super.onDetachedFromWindow()
    }

    fun clearAd() {
        // Does nothing when adView is already null.
        adView?.removeAllViews()
        adView?.adListener = emptyAdListener
        adView?.onPaidEventListener = emptyPaidEventListener
        adView?.destroy()
        adView = null
    }

    fun loadAd() {
        clearAd()
        val unitId = appContext.getString(com.elvalia.adlib.R.string.bidding_banner)
        // An empty unit id leaves the banner empty, with no AdView.
        if (unitId.isEmpty()) {
            return
        }

        adView = AdView(appContext).apply {
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            setAdSize(this@AdBannerView.adSize)
            adListener = this@AdBannerView.adListener
            onPaidEventListener = paidEventListener
            adUnitId = unitId
        }

        // Removes the inflated layout and any earlier children, leaving the new AdView as the only
        // child.
        removeAllViews()
        addView(adView)
        adView?.loadAd(AdRequest.Builder().build())
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
