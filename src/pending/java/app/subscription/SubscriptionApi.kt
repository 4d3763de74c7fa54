/*
 * Declares Retrofit suspend endpoints for two operations: checking a subscription's status by
 * invoice token and app platform, and verifying a subscription by sending a
 * SubscriptionVerifyRequest. Both return the raw Retrofit Response, so callers must check success
 * and handle a missing body themselves.
 */
package app.subscription

import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionStatusResponse
import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionVerifyRequest
import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionVerifyResponse

import retrofit2.Response

import sm.f_2
import sm.o_2
import sm.t_2
import sm.a_2

interface SubscriptionApi {

    @f_2("/subscriptions/status")
    suspend fun getSubscriptionStatus(
        @t_2("invoice_token") invoiceToken: String,
        @t_2("app_platform") appPlatform: String
    ): Response<SubscriptionStatusResponse>

    @o_2("/subscriptions/google/v2/verify")
    suspend fun verifySubscription(@a_2 verifyRequest: SubscriptionVerifyRequest): Response<SubscriptionVerifyResponse>
}
