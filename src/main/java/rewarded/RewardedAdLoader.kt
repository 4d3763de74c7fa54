/*
 * Loads one rewarded ad ahead of time, unless the rewarded mode is off or the user is pro, and shows
 * it on request: the caller's callback gets the reward the user earned. After the ad is closed the
 * next one is loaded.
 */
package rewarded

import android.app.Activity
import android.app.Application
import android.content.Context
import com.elvalia.adlib.AdPreferences
import com.elvalia.adlib.R
import com.elvalia.adlib.model.AdConfig
import com.elvalia.adlib.model.AdRewardedInterstitialMode
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdLoader(private val context: Application, private val config: AdConfig) {
    private var rewardedAd: RewardedAd? = null

    fun load(context: Context) {
        if (config.rewardedInterstitialMode == AdRewardedInterstitialMode.OFF.value || AdPreferences.isAppPro(this.context)) return
        if (rewardedAd != null) return
        RewardedAd.load(
            context,
            this.context.getString(R.string.bidding_rewarded),
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                }
            }
        )
    }

    /** Returns false, showing nothing, when no ad is loaded or the user is pro. */
    fun show(activity: Activity, onRewarded: (RewardItem) -> Unit): Boolean {
        val ad = rewardedAd?.takeIf { !AdPreferences.isAppPro(context) } ?: return false
        rewardedAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                AdPreferences.interPeriod = System.currentTimeMillis()
            }

            override fun onAdDismissedFullScreenContent() {
                load(context)
            }
        }
        ad.show(activity) { onRewarded(it) }
        return true
    }
}
