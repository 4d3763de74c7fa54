/*
 * Outcome of one subscription-based state fetch: Failed carries the subscription error, Success
 * the assembled Data. Covariant T lets a result typed with Nothing stand wherever a specific
 * result type is expected.
 */
package com.elvalia.aifilterslib.core.datasource.graphql.statefetch

import com.elvalia.aifilterslib.core.datasource.graphql.subscription.SubscribeEventError
import com.elvalia.aifilterslib.core.datasource.remote.statefetch.model.StateFetchApiResponse

sealed class StateFetchApolloResult<out T> {
    data class Failed<out T>(val error: SubscribeEventError) : StateFetchApolloResult<T>()
    data class Success<T>(val data: StateFetchApiResponse.Data<T>) : StateFetchApolloResult<T>()
}
