package com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model

/**
 * Body of POST /subscriptions/google/v2/verify; property names are the JSON keys.
 */
data class SubscriptionVerifyRequest(
    val userId: String,
    val appId: String,
    val orderId: String,
    val purchaseToken: String,
    val productId: String,
    val subDetail: SubscriptionSubDetail?,
    val ab_test: SubscriptionABTest?
)
