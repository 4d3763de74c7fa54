/*
 * Forwards the three paywall events from the event box to AppsFlyer, adding a USD revenue figure
 * from remote config to the purchase event. For a purchase, it also reads the first subscription
 * state on the tracker's background scope. Only a verified state with standard status logs a
 * second event, with the same parameters. An unverified state is reported as an error instead.
 */
package com.elvalia.initlib.initializers.optional.eventbox

import com.appsflyer.AppsFlyerLib
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import com.elvalia.remoteconfiglib.RemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.logging.ErrorReporter
import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.EventBoxConfig

class AppsFlyerEventTracker(
    private val appsFlyerTracker: AppsFlyerTracker
) : EventBoxConfig.Reporter.CustomReporter.Tracker {

    /**
     * Event names other than the three matched here fall through the when, so no AppsFlyer call is
     * made for them.
     */
    override fun track(eventRequest: EventRequest) {
        when (eventRequest.eventName) {
            "proContinue" -> {
                AppsFlyerLib.getInstance().logEvent(
                    appsFlyerTracker.appContext, "proContinue", mapOf()
                )
            }
            "proView" -> {
                AppsFlyerLib.getInstance().logEvent(
                    appsFlyerTracker.appContext, "proView", mapOf()
                )
            }
            "proSuccess" -> {
                // Throws before anything is logged when remote config has no facade, so a purchase
                // event needs remote config initialized first.
                val remoteConfigFacade = RemoteConfig.facade
                    ?: throw IllegalStateException("Did you forgot to add RemoteConfig.initialize() in your Application onCreate().")
                val params = mapOf(
                    "af_currency" to "USD",
                    "af_revenue" to remoteConfigFacade.getDouble()
                )

                AppsFlyerLib.getInstance()
                    .logEvent(appsFlyerTracker.appContext, "proSuccess", params)

                // Runs asynchronously, so track returns before the subscription check finishes. A
                // null first value ends the coroutine without logging.
                appsFlyerTracker.scope.launch {
                    val subscriptionData = PayBoxInstance
                        .subscriptionsFlow
                        .first() ?: return@launch
                    if (subscriptionData is SubscriptionData.NotVerified) {
                        ErrorReporter.reportError(IllegalStateException("Appsflyer event payment not verified"))
                    } else if (subscriptionData is SubscriptionData.Verified) {
                        if (subscriptionData.subStatusType == SubStatusType.STANDARD) {
                            AppsFlyerLib.getInstance()
                                .logEvent(appsFlyerTracker.appContext, "iap_direct_charge", params)
                        }
                    }
                }
            }
        }
    }
}
