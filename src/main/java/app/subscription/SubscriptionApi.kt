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

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SubscriptionApi {

    @GET("/subscriptions/status")
    suspend fun getSubscriptionStatus(
        @Query("invoice_token") invoiceToken: String,
        @Query("app_platform") appPlatform: String
    ): Response<SubscriptionStatusResponse>

    @POST("/subscriptions/google/v2/verify")
    suspend fun verifySubscription(@Body verifyRequest: SubscriptionVerifyRequest): Response<SubscriptionVerifyResponse>
}
