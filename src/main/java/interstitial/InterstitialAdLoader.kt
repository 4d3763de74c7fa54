/*
 * Loads one interstitial ad ahead of time, unless the interstitial mode is off or the user is pro.
 * adBlockActivities names the activities an interstitial may not be shown over.
 */
package interstitial

import android.app.Activity
import android.app.Application
import android.content.Context
import com.elvalia.adlib.AdPreferences
import com.elvalia.adlib.R
import com.elvalia.adlib.model.AdConfig
import com.elvalia.adlib.model.AdInterstitialMode
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Holds at most one preloaded ad. Because the setter is private, only the load callback in this
 * class assigns it.
 */
class InterstitialAdLoader(
    private val context: Application,
    private val config: AdConfig,
    val adBlockActivities: ArrayList<Class<out Activity>>,
) {
    var interstitialAd: InterstitialAd? = null
        private set

    fun load(context: Context) {
        // The off check compares the config's stored value with AdInterstitialMode.OFF.value. A
        // pro user never loads an ad either.
        if (config.interstitialMode == AdInterstitialMode.OFF.value || AdPreferences.isAppPro(this.context)) return
        // While an ad is held, further calls return at once and make no new request.
        if (interstitialAd != null) return
        // The ad unit id is read from the application's resources, while the request itself uses
        // the context passed in.
        InterstitialAd.load(
            context,
            this.context.getString(R.string.bidding_inter),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // A failure is only printed. interstitialAd keeps its old value, so a later
                    // load call can request again.
                    println("AdManager - AdInterstitial : onAdFailedToLoad $error")
                }
            }
        )
    }
}
