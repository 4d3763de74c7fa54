package com.elvalia.payboxlib.api.subs.datasource.remote.status

import app.subscription.SubscriptionApi
import kotlin.coroutines.cancellation.CancellationException

internal class SubsStatusRemoteDataSource(private val subscriptionAPI: SubscriptionApi) {

    /**
     * Any exception from the call other than cancellation ends as Failed instead of being thrown, so callers only need to
     * handle the two result cases.
     */
    suspend fun status(request: SubsStatusRemoteDataSourceRequest): SubsStatusResult {
        return try {
            val subscriptionStatusResponse = subscriptionAPI.getSubscriptionStatus(request.invoiceToken, request.appPlatform)
            if (subscriptionStatusResponse.isSuccessful) {
                SubscriptionStatusMapper.map(subscriptionStatusResponse.body())
            } else {
                // A non-2xx response becomes Failed carrying the HTTP status message.
                SubsStatusResult.Failure(
                    IllegalStateException(subscriptionStatusResponse.message())
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            SubsStatusResult.Failure(e)
        }
    }
}
