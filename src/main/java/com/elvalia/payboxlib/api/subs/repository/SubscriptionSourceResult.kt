package com.elvalia.payboxlib.api.subs.repository

import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData

/**
 * Subscription source result
 */
internal sealed class SubscriptionSourceResult {

    /**
     * Failed
     */
    data class Failed(
        val staleSubscriptionData: SubscriptionData.NotVerified,
        val throwable: Throwable
    ) : SubscriptionSourceResult()

    /**
     * Success
     */
    data class Success(val subscriptionData: SubscriptionData.Verified) : SubscriptionSourceResult()

    /**
     * Loading
     */
    object Loading : SubscriptionSourceResult()

    /**
     * Idle
     */
    object Idle : SubscriptionSourceResult()
}
