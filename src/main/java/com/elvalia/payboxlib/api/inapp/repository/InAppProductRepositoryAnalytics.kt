/*
 * Reports each purchase verification outcome to EventBox as a success or failure event, tagged
 * with the user id, elapsed time and caller type.
 */
package com.elvalia.payboxlib.api.inapp.repository

import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.EventBox

internal object InAppProductRepositoryAnalytics {
    suspend fun sendVerifyFailedEvent(elapsedTime: Int, type: InAppProductRepositoryVerifyCallerType) {
        // Suspends until the user id flow emits, so no event goes out without an id; first()
        // throws if the flow completes empty.
        val userId = EventBox.getUserIdFlow().first() // await user id
        // Maps the caller type to the event's type string, so SYNC becomes in_app_sync.
        val eventType = when (type) {
            InAppProductRepositoryVerifyCallerType.SYNC -> "in_app_sync"
            InAppProductRepositoryVerifyCallerType.PURCHASE -> "in_app_purchase"
        }
        EventBox.sendEvent(
            "purchaseVerifyFailed",
            *arrayOf(
                "user_id" to userId,
                "elapsed_time" to elapsedTime,
                "type" to eventType
            )
        )
    }

    /**
     * Mirrors the failure event; only the event name differs.
     */
    suspend fun sendVerifySuccessEvent(elapsedTime: Int, type: InAppProductRepositoryVerifyCallerType) {
        val userId = EventBox.getUserIdFlow().first() // await user id
        val eventType = when (type) {
            InAppProductRepositoryVerifyCallerType.SYNC -> "in_app_sync"
            InAppProductRepositoryVerifyCallerType.PURCHASE -> "in_app_purchase"
        }
        EventBox.sendEvent(
            "purchaseVerifySuccess",
            *arrayOf(
                "user_id" to userId,
                "elapsed_time" to elapsedTime,
                "type" to eventType
            )
        )
    }
}
