package com.elvalia.payboxlib.api.subs.repository

import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData

/**
 * Subscription data result
 */
sealed class SubscriptionDataResult {

    /**
     * Failed
     */
    data class Failed(
        val staleSubscriptionData: SubscriptionData,
        val throwable: Throwable
    ) : SubscriptionDataResult()

    /**
     * Success
     */
    data class Success(val subscriptionData: SubscriptionData) : SubscriptionDataResult()

    /**
     * Empty
     */
    object Empty : SubscriptionDataResult()

    /**
     * Loading
     */
    object Loading : SubscriptionDataResult()
}
