/*
 * Splash route for a reviewer (project code under a library package name), posted by
 * SplashRouteRunnable on the UI thread: with b = 2 the SplashFragment in c opens its session-start
 * paywall, which for a reviewer is the reviewer paywall.
 */
package androidx.core.view

import cosplay.ai.art.generator.splash.SplashFragment
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin

class d0_2(
    @JvmField val c: Any,
    @JvmField val b: Int
) : Runnable {
    override fun run() {
        when (b) {
            2 -> (c as SplashFragment).showPaywall(PaywallOrigin.SESSION_START)
        }
    }
}
