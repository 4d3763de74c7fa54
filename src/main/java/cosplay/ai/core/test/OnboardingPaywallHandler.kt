/*
 * Picks the onboarding paywall test group from the remote-config long onboardingPaywallTypeAndroid
 * and turns it into a PaywallTestCountryPrice variant. applyPaywallType first stores that variant
 * on the shared UserEventData and then reads it back into countryPrice, so both hold the same
 * value afterwards. RemoteConfig.initialize must have run before this call.
 */
package cosplay.ai.core.test

import android.app.Application
import android.content.Context
import com.elvalia.remoteconfiglib.RemoteConfig
import com.elvalia.remoteconfiglib.RemoteConfigFacade
import cosplay.ai.common.test.PaywallTestCountryPrice
import cosplay.ai.core.event.UserEventData
import app.userprefs.UserPreferences

class OnboardingPaywallHandler(
    appContext: Application,
    private val eventProvider: UserEventData,
    coreSharedPref: UserPreferences
) {

    private val context: Context = appContext

    /**
     * Stays null until applyPaywallType has run.
     */
    var countryPrice: PaywallTestCountryPrice? = null
    fun applyPaywallType() {
        // A missing facade instance throws IllegalStateException instead of falling back to
        // CONTROL.
        val remoteConfig: RemoteConfig = RemoteConfigFacade.instance
            ?: throw IllegalStateException("Did you forgot to add RemoteConfig.initialize() in your Application onCreate().")
        val paywallTypeId = remoteConfig.getLong("onboardingPaywallTypeAndroid")

        // Unknown ids fall back to the control group
        val paywallType: OnboardingPaywallType =
            OnboardingPaywallType.entries.firstOrNull { it.id == paywallTypeId }
                ?: OnboardingPaywallType.CONTROL

        // Each group maps to exactly one variant. For example, a config value of 2 gives GROUP_2
        // and TrickyNoBullet, while 7 gives CONTROL and Tricky9.
        val countryPrice = when (paywallType) {
            OnboardingPaywallType.CONTROL -> {
                PaywallTestCountryPrice.Tricky9("control", "control")
            }
            OnboardingPaywallType.GROUP_1 -> {
                PaywallTestCountryPrice.ZeroDueToday("ZERO_DUETODAY", "ZERO_DUETODAY")
            }
            OnboardingPaywallType.GROUP_2 -> {
                PaywallTestCountryPrice.TrickyNoBullet("NoBullet", "NoBullet")
            }
            OnboardingPaywallType.GROUP_3 -> {
                PaywallTestCountryPrice.ConvincingBottomSheet("ConvincingBottomSheet", "ConvincingBottomSheet")
            }
        }

        eventProvider.testCountryPrice = countryPrice
        this.countryPrice = eventProvider.testCountryPrice
    }
}
