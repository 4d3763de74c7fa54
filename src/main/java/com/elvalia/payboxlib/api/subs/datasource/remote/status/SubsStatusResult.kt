/*
 * Models a subscription status request's outcome: a failure carrying its error, or a success
 * holding the returned fields.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.status

import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionStatus

sealed class SubsStatusResult {

    data class Failure(val error: Throwable) : SubsStatusResult()

    /**
     * Any field may be null; the mapper copies them through unchanged.
     */
    data class Success(
        val userId: String?,
        val invoiceToken: String?,
        val transactionId: String?,
        val productId: String?,
        val mainStatusCode: Float?,
        val status: SubscriptionStatus?,
        val subStatus: SubscriptionStatus?,
        val startDate: Long?,
        val endDate: Long?
    ) : SubsStatusResult()
}
