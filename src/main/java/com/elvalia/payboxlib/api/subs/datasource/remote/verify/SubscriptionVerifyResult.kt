package com.elvalia.payboxlib.api.subs.datasource.remote.verify

/**
 * Outcome of one verify call; every Success field is nullable, as the response's are.
 */
sealed class SubscriptionVerifyResult {
    data class Success(
        val invoiceToken: String?,
        val transactionId: String?,
        val userId: String?,
        val productId: String?,
        val mainStatusCode: Float?,
        val statusName: String?,
        val subStatusName: String?,
        val startDate: Long?,
        val endDate: Long?
    ) : SubscriptionVerifyResult()

    data class Failure(val error: Throwable) : SubscriptionVerifyResult()
}
