/*
 * Outcome emitted for each matching event: Success pairs the raw event with its parsed payload,
 * and Failed carries a SubscribeEventError. Failed extends SubscriptionResult<Nothing>, which
 * covariance makes assignable to any SubscriptionResult<T>.
 */
package com.elvalia.aifilterslib.core.datasource.graphql.subscription

import com.elvalia.aifilterslib.SubscribeEventSubscription

sealed class SubscriptionResult<out T> {
    data class Success<T>(
        val event: SubscribeEventSubscription.SubscribeEvent,
        val data: T
    ) : SubscriptionResult<T>()

    data class Failed(
        val error: SubscribeEventError
    ) : SubscriptionResult<Nothing>()
}
