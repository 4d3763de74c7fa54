/*
 * Returns the currency key set to USD and the revenue key set to
 * RemoteConfigViewModel.getLtvInUsd(), reusing PaywallEvent's key constants.
 */
package cosplay.ai.paywall.event

import app.remoteconfig.RemoteConfigViewModel

class PaywallRevenueParams(private val remoteConfigViewModel: RemoteConfigViewModel) {

    fun buildRevenueParams(): Map<String, Any> {
        return mapOf(
            PaywallEvent.AFF_CURRENCY to PaywallEvent.USD,
            PaywallEvent.AFF_REVENUE to RemoteConfigViewModel.getLtvInUsd()
        )
    }
}
