/*
 * Sets up web-to-app analytics when constructed. One background scope is shared by the event
 * queue, a custom EventBox reporter and the analytics sender, and EventBox gets that reporter
 * behind Web2AppEventFilter. Two coroutines then run: one hands the value from getAfSub to the
 * sender, and the other watches subscriptions and queues a trial event.
 */
package com.elvalia.web2applib

import android.content.Context
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.StatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import com.elvalia.web2applib.appsflyer.AppsflyerHelper
import com.elvalia.web2applib.event.AnalyticsEventSender
import com.elvalia.web2applib.event.queue.EventQueueController
import com.elvalia.web2applib.event.queue.Web2AppEventFilter
import com.elvalia.web2applib.event.queue.Web2AppEventReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventBoxConfig

class Web2AppImpl(appContext: Context) {

    val eventQueueController: EventQueueController
    val appsflyerHelper: AppsflyerHelper
    val analyticsEventSender: AnalyticsEventSender

    init {
        // SupervisorJob keeps a failure in one coroutine launched here from cancelling the other
        // children of this scope.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        eventQueueController = EventQueueController(scope)

        val customReporter = Web2AppEventReporter(eventQueueController, scope)
        appsflyerHelper = AppsflyerHelper()
        analyticsEventSender = AnalyticsEventSender(appContext, eventQueueController, scope)

        val eventBoxConfig = EventBoxConfig(
            reporter = EventBoxConfig.Reporter.CustomReporter(customReporter.getReporterData()),
            setupConditions = listOf(),
            eventConditions = listOf(Web2AppEventFilter())
        )

        // The reporter is built on the same eventQueueController, so events EventBox passes
        // through the filter end up in that queue.
        EventBox.addReporter(eventBoxConfig)

        scope.launch {
            val afSub = appsflyerHelper.getAfSub()
            analyticsEventSender.setAfSub(afSub)
        }


        // Reports trial subscribers who start their second session
        scope.launch {
            delay(1000)

            PayBoxInstance
                .getSubscriptionsFlow()
                .filter {
                    !it.isInvoiceTokenBlank
                }
                .collectLatest {
                    // Because collectLatest is used, a newer subscription emission cancels this
                    // block while it waits here, and first() reads only the current session
                    // snapshot.
                    val sessionCount = EventBox
                        .sessionFlow()
                        .map {
                            it.sessionCount
                        }
                        .first()

                    val subSessionCount = it.refreshSessionCount

                    // A null refreshSessionCount skips the check entirely; otherwise both counts
                    // must equal exactly 2, so a sessionCount of 3 queues nothing.
                    if (subSessionCount != null) {
                        if ((it is SubscriptionData.Verified)
                            && (it.statusType == StatusType.ACTIVE_AUTO_REN_ON)
                            && (it.subStatusType == SubStatusType.TRIAL)
                            && (sessionCount == 2L)
                            && (subSessionCount == 2L)
                        ) {
                            // Nothing here checks whether this name was queued before, so a later
                            // matching emission with both counts still at 2 queues it again.
                            eventQueueController.add("w2a_proSuccess_session2start")
                        }
                    }
                }
        }
    }

}
