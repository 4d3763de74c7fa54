/*
 * Cold flow that, on each collect, collects the upstream Apollo responses through a new
 * GetEventMapNotNullCollector, so mapping and filtering happen one response at a time with no
 * buffering.
 */
package com.elvalia.aifilterslib.core.datasource.graphql.subscription

import com.apollographql.apollo3.api.ApolloResponse
import com.elvalia.aifilterslib.SubscribeEventSubscription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GetEventMapNotNullFlow<T>(
    private val upstream: Flow<ApolloResponse<SubscribeEventSubscription.Data>>,
    private val clientConfig: SubscriptionClientConfig,
    private val eventSpec: SubscriptionEventSpec<T>
) : Flow<SubscriptionResult<T>> {
    override suspend fun collect(collector: FlowCollector<SubscriptionResult<T>>) {
        upstream.collect(GetEventMapNotNullCollector(collector, clientConfig, eventSpec))
    }
}
