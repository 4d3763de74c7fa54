/*
 * Fetches one process-state event for a correlation ID over a GraphQL subscription and reshapes it
 * into the state-fetch response model. fetchState builds a SubscriptionEventSpec from the request,
 * passes it to the held SubscriptionApolloDataSource, and maps that call's Failed or Success
 * one-to-one onto StateFetchApolloResult.
 */
package com.elvalia.aifilterslib.core.datasource.graphql.statefetch

import com.elvalia.aifilterslib.core.datasource.graphql.subscription.SubscriptionApolloDataSource
import com.elvalia.aifilterslib.core.datasource.graphql.subscription.SubscriptionEventSpec
import com.elvalia.aifilterslib.core.datasource.graphql.subscription.SubscriptionResult
import com.elvalia.aifilterslib.core.datasource.remote.statefetch.model.StateFetchApiResponse

class StateFetchApolloDataSource(val apolloDataSource: SubscriptionApolloDataSource) {

    suspend fun <T> fetchState(stateFetchApolloRequest: StateFetchApolloDataSourceRequest<T>): StateFetchApolloResult<T> {

        // Events are checked with the request's filter, or all are accepted when it has none; the first one is taken.
        val subscribeEventSpec = SubscriptionEventSpec(
            correlationId = stateFetchApolloRequest.correlationID,
            eventName = stateFetchApolloRequest.stateName,
            responseType = stateFetchApolloRequest.responseType,
            filter = stateFetchApolloRequest.filter ?: { true }
        )

        // A failure passes its error through unchanged. On success, the event's process fields and
        // signedUrls are copied field by field into a new Data, while the typed payload comes from
        // result.data rather than from the event.
        return when (val result = apolloDataSource.getEvent(subscribeEventSpec)) {
            is SubscriptionResult.Failed -> StateFetchApolloResult.Failed(result.error)
            is SubscriptionResult.Success -> StateFetchApolloResult.Success(
                StateFetchApiResponse.Data(
                    process = StateFetchApiResponse.Data.Process(
                        state = result.event.process.state,
                        subState = result.event.process.subState,
                        deleteTime = result.event.process.deleteTime,
                        correlationId = result.event.process.correlationId
                    ),
                    signedUrls = result.event.signedUrls.filterNotNull(),
                    context = result.data
                )
            )
        }
    }
}
