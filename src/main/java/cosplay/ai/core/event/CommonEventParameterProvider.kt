/*
 * Adds shared parameters to each analytics event before it is sent, reading them from a mutable
 * UserEventData that other code updates. Each event therefore carries whatever values were last
 * set when it passes through. It first waits for an app check status so that a reviewer reason can
 * be attached to the proView, proContinue and proSuccess events.
 */
package cosplay.ai.core.event

import com.elvalia.appchecklib.AppCheck
import com.elvalia.appchecklib.AppCheckData
import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.internal.interceptor.EventInterceptor

class CommonEventParameterProvider(val eventProvider: UserEventData) : EventInterceptor {

    override suspend fun intercept(eventContext: EventRequest.EventContext): EventRequest.EventContext {
        // Suspends until the status flow emits a value; if it never emits, interception never
        // returns.
        var status: AppCheckData = AppCheck.statusFlow.first()
        val reason = status.reviewerReason

        val path = eventProvider.pagePath
        eventContext.add("path" to path)

        val daysSinceInstall = eventProvider.daysSinceInstall
        eventContext.add("numDaySinceInstall" to daysSinceInstall)

        val collection = eventProvider.collection
        eventContext.add("collection" to collection)

        val skin = eventProvider.skin
        eventContext.add("skin" to skin)

        val gender = eventProvider.gender
        eventContext.add("gender" to gender)

        val photoCount = eventProvider.photoCount
        eventContext.add("photoCnt" to photoCount)

        // imgId, usageState and outputType are always added with a null value here.
        val imgId = null
        eventContext.add("imgId" to imgId)

        val usageState = null
        eventContext.add("usageState" to usageState)

        val outputType = null
        eventContext.add("outputType" to outputType)

        val pCorrelationId = eventProvider.pCorrelationId
        eventContext.add("pCorrelationId" to pCorrelationId)

        val vCorrelationId = eventProvider.vCorrelationId
        eventContext.add("vCorrelationId" to vCorrelationId)

        val testCountryPrice = eventProvider.testCountryPrice
        // A pair is added only when the test is not marked as winner, keyed by the test id itself
        // with the group id as value; for example, test "t1" in group "b" adds t1=b.
        testCountryPrice?.let { testCountryPrice ->
            if (!testCountryPrice.isWinner) {
                val testId = testCountryPrice.testId
                val testGroupID = testCountryPrice.testGroupID
                eventContext.add(testId to testGroupID)
            }
        }

        eventProvider.itemIds?.let { itemIds ->
            if (itemIds.isNotEmpty()) {
                // Ids are joined with spaces, so ["a","b"] becomes "a b"; a null or empty list
                // adds no itemId key.
                val joinedIds = itemIds.joinToString(separator = " ")
                eventContext.add("itemId" to joinedIds)
            }
        }
        if (reason != null && listOf("proView", "proContinue", "proSuccess").contains(
                eventContext.eventName
            )
        ) {
            val reviewerReason = "reviewer_reason" to reason
            reviewerReason.second?.let { eventContext.add(reviewerReason) }
        }
        return eventContext
    }

}
