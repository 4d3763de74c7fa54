/*
 * Turns accepted analytics events into entries on an EventQueueController. Some events are added
 * directly, and others only after a check of the current subscription. The tracker from
 * getReporterData launches each event on the shared scope, which calls safeAddToEventQueue. For
 * app_convert and app_edit, the latest PayBox subscription value decides whether an extra trial
 * entry is added, and a blank invoice token adds nothing.
 */
package com.elvalia.web2applib.event.queue

import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.StatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import net.elvalia.analyticslib.eventbox.EventBoxConfig
import net.elvalia.analyticslib.eventbox.EventRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Date
import java.util.concurrent.TimeUnit
import app.logging.ErrorReporter

class Web2AppEventReporter(
    private val queueController: EventQueueController,
    internal val scope: CoroutineScope
) {

    /**
     * Serializes safeAddToEventQueue so that queue additions and subscription reads from
     * concurrent launches never interleave.
     */
    private val mutex = Mutex()

    /** The tracker EventBox hands the events to. */
    fun getReporterData(): EventBoxConfig.Reporter.CustomReporter.Tracker = Web2AppEventReporterTracker(this)

    internal suspend fun safeAddToEventQueue(eventRequest: EventRequest) {
        mutex.withLock {
            when (eventRequest.eventName) {
                "proSuccess" -> {
                    queueController.add("proSuccess")
                }

                "proView" -> {
                    queueController.add("proView")
                }

                "app_convert" -> {
                    queueController.add("app_convert")
                    // The conditional trial entry follows the plain app_convert entry, under the
                    // same lock.
                    trySendWeb2AppProSuccessAppConvert()
                }

                "proContinue" -> {
                    queueController.add("proContinue")
                }

                "app_edit" -> {
                    // app_edit is never queued itself; only the conditional trial entry can be.
                    trySendWeb2AppProSuccessActiveTrialStateAppEdit()
                }

                "myFirstOpen" -> {
                    // The queue entry uses a different name from the incoming event.
                    queueController.add("first_open")
                }
            }
        }
    }

    private suspend fun trySendWeb2AppProSuccessActiveTrialStateAppEdit() {
        // Reads a single current snapshot; first() suspends until the flow emits.
        val subscriptionData = PayBoxInstance.subscriptionsFlow.first()
        val isPurchaseTokenBlank = subscriptionData.isInvoiceTokenBlank

        if (isPurchaseTokenBlank) {
            return
        }

        // Only a verified subscription that is auto-renewing and in trial counts as an active
        // trial.
        val isActiveTrial = when (subscriptionData) {
            is SubscriptionData.NotVerified -> false
            is SubscriptionData.Verified -> {
                subscriptionData.statusType == StatusType.ACTIVE_AUTO_REN_ON
                        && subscriptionData.subStatusType == SubStatusType.TRIAL
            }
        }

        // Unverified data supplies purchaseTime and verified data supplies startDate, both read as
        // epoch milliseconds.
        val purchaseDateAsMilliSeconds = when (subscriptionData) {
            is SubscriptionData.NotVerified -> subscriptionData.purchaseTime
            is SubscriptionData.Verified -> subscriptionData.startDate
        }
        // A missing time is reported as an error, and nothing is queued.
        if (purchaseDateAsMilliSeconds == null) {
            ErrorReporter.reportError(IllegalStateException("Web2App event error: Purchase time is empty. $subscriptionData"))
            return
        }

        val purchaseDate = Date(purchaseDateAsMilliSeconds)
        val durationFromPurchase = Date().time - purchaseDate.time

        // toHours truncates, so 30 minutes (1,800,000 ms) gives 0 and qualifies, while 90 minutes
        // gives 1 and does not.
        val durationAsHours = TimeUnit.MILLISECONDS.toHours(durationFromPurchase)

        if (isActiveTrial && durationAsHours < 1) {
            queueController.add("w2a_proSuccess_activetrialstate_appedit")
        }
    }

    private suspend fun trySendWeb2AppProSuccessAppConvert() {
        val subscriptionData = PayBoxInstance.subscriptionsFlow.first()
        val isPurchaseTokenBlank = subscriptionData.isInvoiceTokenBlank

        if (isPurchaseTokenBlank) {
            return
        }

        when (subscriptionData) {
            is SubscriptionData.NotVerified -> {
                // Unverified data is reported as an error and adds no entry.
                ErrorReporter.reportError(IllegalStateException("Web2App event error: Purchase not verified. $subscriptionData"))
            }
            is SubscriptionData.Verified -> {
                if (subscriptionData.statusType == StatusType.ACTIVE_AUTO_REN_ON
                    && subscriptionData.subStatusType == SubStatusType.TRIAL
                ) {
                    queueController.add("w2a_proSuccess_appconvert")
                }
            }
        }
    }
}
