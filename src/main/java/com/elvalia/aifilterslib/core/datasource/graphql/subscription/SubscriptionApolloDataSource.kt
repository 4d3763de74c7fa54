package com.elvalia.aifilterslib.core.datasource.graphql.subscription

import com.apollographql.apollo3.ApolloClient
import com.elvalia.aifilterslib.SubscribeEventSubscription
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.retryWhen

/**
 * Listens on the subscription channel named by the correlation id and returns the first event that
 * matches the spec. A socket that fails is opened again a second later, so the wait lasts until an
 * event arrives or the caller stops waiting.
 */
class SubscriptionApolloDataSource(apolloClient: ApolloClient, gson: Gson) {

    private val clientConfig = SubscriptionClientConfig(apolloClient, gson)

    suspend fun <T> getEvent(eventSpec: SubscriptionEventSpec<T>): SubscriptionResult<T> {
        val responses = clientConfig.apolloClient
            .subscription(SubscribeEventSubscription(channel = eventSpec.correlationId))
            .toFlow()
            .retryWhen { _, _ ->
                delay(1000)
                true
            }
        return GetEventMapNotNullFlow(responses, clientConfig, eventSpec).first()
    }
}
