/*
 * Acknowledges a subscription purchase with Play Billing only when the purchase does not already
 * report being acknowledged, and turns the billing response into an AcknowledgeResult.
 */
package com.elvalia.payboxlib.client.acknowledge

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.acknowledgePurchase

class SubscriptionAckSender(private val billingClient: BillingClient) {
    suspend fun sendAck(request: SubscriptionAckSenderRequest): AcknowledgeResult {
        val requestBuilder = AcknowledgePurchaseParams
            .newBuilder()
            .setPurchaseToken(request.purchase.purchaseToken)
        // When this flag is set, no billing call is made and AlreadyAcknowledged is returned at
        // once.
        val acknowledged = request.purchase.isAcknowledged

        return if (acknowledged.not()) {
            val ackPurchaseParams = requestBuilder.build()
            val result = billingClient.acknowledgePurchase(ackPurchaseParams)

            // Response code 0 is the billing OK code; any other code, such as a service error, is
            // passed on inside Failed.
            if (result.responseCode == 0) AcknowledgeResult.Success.instance else AcknowledgeResult.Failed(result.responseCode)
        } else {
            AcknowledgeResult.AlreadyAcknowledged.instance
        }
    }
}
