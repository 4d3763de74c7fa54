/*
 * Reports purchase verification outcomes to EventBox: the failure and success methods send
 * differently named events that carry the same three fields, namely the user id, the elapsed time
 * and a caller type string.
 */
package com.elvalia.payboxlib.api.subs.repository

import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.EventBox

/**
 * Subscription repository analytics
 */
internal object SubscriptionRepositoryAnalytics {

    /**
     * Verify failed analytic
     */
    suspend fun sendVerifyFailedEvent(
        elapedTime: Int,
        type: SubscriptionRepositoryVerifyCallerType
    ) {
        // first() suspends until the user id flow emits, then stops collecting, so the event
        // carries only the first id emitted.
        val userId = EventBox.getUserIdFlow().first()
        EventBox.sendEvent(
            "purchaseVerifyFailed",
            "user_id" to userId,
            "elapsed_time" to elapedTime,
            "type" to when (type) {
                // The when is exhaustive, so adding a caller type constant breaks compilation here
                // until it is given a string.
                SubscriptionRepositoryVerifyCallerType.SYNC -> "subscription_sync"
                SubscriptionRepositoryVerifyCallerType.PURCHASE -> "subscription_purchase"
            }
        )
    }

    /**
     * Verify success analytic
     */
    suspend fun sendVerifySuccessEvent(
        elapedTime: Int,
        type: SubscriptionRepositoryVerifyCallerType
    ) {
        val userId = EventBox.getUserIdFlow().first()
        EventBox.sendEvent(
            "purchaseVerifySuccess",
            "user_id" to userId,
            "elapsed_time" to elapedTime,
            "type" to when (type) {
                SubscriptionRepositoryVerifyCallerType.SYNC -> "subscription_sync"
                SubscriptionRepositoryVerifyCallerType.PURCHASE -> "subscription_purchase"
            }
        )
    }
}
