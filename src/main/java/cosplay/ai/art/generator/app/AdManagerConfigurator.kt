/*
 * Swaps the ad configuration for a new one built from the application context, with native and
 * rewarded interstitial ads turned off.
 */
package cosplay.ai.art.generator.app

import android.app.Application
import com.elvalia.adlib.AdManager.AdManagerConfig
import com.elvalia.adlib.model.AdNativeMode
import com.elvalia.adlib.model.AdRewardedInterstitialMode

internal class AdManagerConfigurator(
    private val appScopeHolder: AppScopeHolder
) : (AdManagerConfig) -> AdManagerConfig {

   /**
    * Casting appContext to Application throws ClassCastException if the holder's context is any
    * other Context.
    */
   override fun invoke(config: AdManagerConfig): AdManagerConfig {

        // The incoming config is replaced by a new one with native and rewarded interstitial ads turned off.
        val newConfig = AdManagerConfig(appScopeHolder.appContext as Application)
        newConfig.nativeMode = AdNativeMode.OFF
        newConfig.rewardedInterstitialMode = AdRewardedInterstitialMode.OFF

        return newConfig
    }
}
