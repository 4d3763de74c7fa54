/*
 * Chooses where the splash screen leads for a SplashFragment. If coreSharedPref.isEnabled() is
 * true, it posts SplashPaywallRunnable for the fragment on the UI thread. Otherwise the first run goes to the
 * onboarding survey, and every later run opens the session-start paywall.
 */
package cosplay.ai.art.generator.splash

import androidx.navigation.ActionOnlyNavDirections
import cosplay.ai.art.generator.R
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin

class SplashRouteRunnable(
    private val fragment: SplashFragment
) : Runnable {

    override fun run() {
        try {
            if (fragment.coreSharedPref.isEnabled()) {
                // activity is null once the fragment is detached, and then nothing is posted.
                val activity = fragment.activity
                activity?.runOnUiThread(SplashPaywallRunnable(fragment, 2))
            } else if (!fragment.coreSharedPref.prefs.getBoolean(
                    "ONBOARDING_SHOWN",
                    false
                )
            ) {
                if (!fragment.coreSharedPref.isEnabled()) {
                    // The flag is set before navigating, so onboarding is not offered again even
                    // if navigation does not happen.
                    fragment.coreSharedPref.prefs.edit().putBoolean(
                        "ONBOARDING_SHOWN",
                        true
                    ).apply()
                    val navigationListener = fragment.navigationListener
                    // With no listener attached, the flag is still saved but no navigation takes
                    // place.
                    if (navigationListener != null) {
                        navigationListener.navigate(
                            ActionOnlyNavDirections(
                                R.id.action_splash_to_onboarding_survey
                            ), null
                        )
                    }
                } else {
                    fragment.showPaywall(PaywallOrigin.ONBOARDING)
                }
            } else {
                fragment.showPaywall(PaywallOrigin.SESSION_START)
            }
        } catch (e: Exception) {
            // Any routing failure is only printed, and no fallback route is taken.
            e.printStackTrace()
        }
    }
}
