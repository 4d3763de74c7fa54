/*
 * The mode each ad format starts with before the app's configuration or the remote config
 * (ad_config_v6) changes it: every format on.
 */
package defaults

import com.elvalia.adlib.model.AdAppOpenMode
import com.elvalia.adlib.model.AdBannerMode
import com.elvalia.adlib.model.AdInterstitialMode
import com.elvalia.adlib.model.AdNativeMode
import com.elvalia.adlib.model.AdRewardedInterstitialMode

object AdDefaults {
    @JvmField val appOpenMode = AdAppOpenMode.NORMAL
    @JvmField val interstitialMode = AdInterstitialMode.ON
    @JvmField val rewardedInterstitialMode = AdRewardedInterstitialMode.NORMAL
    @JvmField val nativeMode = AdNativeMode.ON
    @JvmField val bannerMode = AdBannerMode.ON
}
