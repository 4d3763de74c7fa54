package com.elvalia.payboxlib.api.subs.datasource.remote.verify

import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionABTest
import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionSubDetail

/**
 * What one verify call sends.
 */
data class SubsVerifyRemoteDataSourceRequest(
    val userId: String,
    val appId: String,
    val orderId: String,
    val purchaseToken: String,
    val productId: String,
    val subDetail: SubscriptionSubDetail?,
    val ab_test: SubscriptionABTest?
)
