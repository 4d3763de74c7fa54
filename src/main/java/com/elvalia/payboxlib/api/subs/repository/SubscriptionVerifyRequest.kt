package com.elvalia.payboxlib.api.subs.repository

import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionABTest
import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionSubDetail

/**
 * Subscription verify request
 */
class SubscriptionVerifyRequest(
    val userId: String,
    val appId: String,
    val subscriptionId: String,
    val purchaseToken: String,
    val orderId: String,
    val purchaseTime: Long,
    val subDetail: SubscriptionSubDetail?,
    val abTest: SubscriptionABTest?,
    val callerType: SubscriptionRepositoryVerifyCallerType
)
