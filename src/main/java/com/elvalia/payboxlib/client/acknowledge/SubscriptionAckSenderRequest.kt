/*
 * Carries the Purchase whose token and acknowledged flag SubscriptionAckSender reads.
 */
package com.elvalia.payboxlib.client.acknowledge

import com.android.billingclient.api.Purchase

data class SubscriptionAckSenderRequest(val purchase: Purchase)
