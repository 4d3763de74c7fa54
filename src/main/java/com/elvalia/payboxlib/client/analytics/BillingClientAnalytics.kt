/*
 * Sends a "replace_subscription" analytics event that pairs the current user id with a lowercase
 * label for how a purchase flow ended.
 */
package com.elvalia.payboxlib.client.analytics

import com.elvalia.payboxlib.client.purchase.launcher.PurchaseFlowResult
import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.EventBox

internal object BillingClientAnalytics {
    suspend fun sendReplacementEvent(purchaseFlowResult: PurchaseFlowResult) {
        // first() suspends until the user id flow emits, so the event is sent only after an id
        // value exists.
        val userId = EventBox
            .getUserIdFlow()
            .first()
        // The when has no else branch, so a new PurchaseFlowResult subtype will not compile until
        // it gets a label here.
        val result = when (purchaseFlowResult) {
            is PurchaseFlowResult.Cancelled -> {
                "cancelled"
            }
            is PurchaseFlowResult.Failed -> {
                "failed"
            }
            is PurchaseFlowResult.Idle -> {
                "idle"
            }
            is PurchaseFlowResult.Purchased -> {
                "purchased"
            }
            is PurchaseFlowResult.Pending -> {
                "pending"
            }
        }
        // The pairs are spread into the vararg parameters as event properties.
        EventBox.sendEvent(
            "replace_subscription",
            *arrayOf("user_id" to userId, "result" to result)
        )
    }
}
