/*
 * Splash route for a reviewer, posted by
 * SplashRouteRunnable on the UI thread: with action 2 the SplashFragment in target opens its session-start
 * paywall, which for a reviewer is the reviewer paywall.
 */
package cosplay.ai.art.generator.splash

import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin

class SplashPaywallRunnable(
    @JvmField val target: Any,
    @JvmField val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            2 -> (target as SplashFragment).showPaywall(PaywallOrigin.SESSION_START)
        }
    }
}
