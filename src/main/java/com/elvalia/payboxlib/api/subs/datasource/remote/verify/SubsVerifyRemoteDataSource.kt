/*
 * Sends one verify request to the subscription API and turns the answer into a
 * SubscriptionVerifyResult. The request's fields pass unchanged into the JSON body.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.verify

import app.subscription.SubscriptionApi
import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionVerifyRequest

internal class SubsVerifyRemoteDataSource(private val api: SubscriptionApi) {

    /**
     * Any exception from the call ends as Failure instead of being thrown, as in the status data
     * source.
     */
    suspend fun verify(request: SubsVerifyRemoteDataSourceRequest): SubscriptionVerifyResult {
        return try {
            val response = api.verifySubscription(
                SubscriptionVerifyRequest(
                    request.userId,
                    request.appId,
                    request.orderId,
                    request.purchaseToken,
                    request.productId,
                    request.subDetail,
                    request.ab_test
                )
            )
            // A non-2xx answer becomes Failure carrying the HTTP status message. The body is read
            // only on success, and the mapper receives it even when it is null.
            if (response.isSuccessful) {
                SubscriptionVerifyMapper.map(response.body())
            } else {
                SubscriptionVerifyResult.Failure(IllegalStateException(response.message()))
            }
        } catch (e: Exception) {
            SubscriptionVerifyResult.Failure(e)
        }
    }
}
